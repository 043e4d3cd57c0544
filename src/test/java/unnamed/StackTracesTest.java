/*
 * Checks StackTraces on a chain of three throwables: the text of a full trace with its causes,
 * cutting a trace to a length, dropping frames by class-name prefix, the line number reported for
 * a frame, and finding the innermost cause.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StackTracesTest {
    private final IllegalStateException root = new IllegalStateException("root");
    /**
     * Both throwables are created while the test object is constructed, so their traces include a
     * frame in <init>.
     */
    private final RuntimeException thrown = new RuntimeException("outer", new IllegalArgumentException("middle", root));

    @Test
    public void traceOfAThrowableFollowsItsCause() {
        String trace = StackTraces.stackTraceOf(thrown);
        assertTrue(trace.startsWith("java.lang.RuntimeException: outer"));
        // Each cause begins after a blank line with "caused by:", and the innermost cause is
        // listed after the middle one.
        int cause = trace.indexOf("\n\ncaused by: java.lang.IllegalArgumentException: middle");
        assertTrue(cause > 0);
        assertTrue(trace.indexOf("caused by: java.lang.IllegalStateException: root", cause) > 0);
        assertTrue(trace.contains("at unnamed.StackTracesTest.<init>"));
    }

    @Test
    public void traceIsCutToTheGivenLength() {
        // "java.lang.RuntimeException" has exactly 26 characters, so the cut ends right before the
        // message; -1 means no cut at all.
        assertEquals("java.lang.RuntimeException", StackTraces.stackTraceOf(thrown, 26));
        assertEquals(StackTraces.stackTraceOf(thrown), StackTraces.stackTraceOf(thrown, -1));
    }

    @Test
    public void withoutFramesDropsTheNamedFrames() {
        String trace = "Error: x\n\tat a.B.c(B.java:1)\r\n\tat d.E.f(E.java:2)\n\tat a.G.h(G.java:3)";
        // Frames whose class starts with a given prefix are removed, and the "\r\n" line ending
        // comes back as "\n".
        assertEquals("Error: x\n\tat d.E.f(E.java:2)", StackTraces.withoutFrames(trace, "a.B", "a.G"));
        assertFalse(StackTraces.withoutFrames(StackTraces.stackTraceOf(thrown), "unnamed.").contains("at unnamed."));
    }

    @Test
    public void lineNumberAndRootCause() {
        int line = thrown.getStackTrace()[0].getLineNumber();
        // The number reported is one more than the frame's own line number; a null class name
        // matches the first frame.
        assertEquals(line + 1, StackTraces.lineNumberOf(thrown, "StackTracesTest", null));
        assertEquals(line + 1, StackTraces.lineNumberOf(thrown, null, null));
        // A class name that no frame carries, or a null throwable, gives -1.
        assertEquals(-1, StackTraces.lineNumberOf(thrown, "NoSuchClass", null));
        assertEquals(-1, StackTraces.lineNumberOf(null, null, null));
        assertSame(root, StackTraces.rootCause(thrown));
        // A throwable without a cause is its own root, and a null throwable has a null root.
        assertSame(root, StackTraces.rootCause(root));
        assertNull(StackTraces.rootCause(null));
    }
}
