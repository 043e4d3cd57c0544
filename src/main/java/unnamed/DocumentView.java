/*
 * Declares what a document view must offer: it holds an AbstractFactory document, loads text from
 * a BufferedReader and hands one back, exposes its text, substrings and line count, and supplies
 * AWT components for a panel and a toolbar. It also takes print jobs, zoom, colours, font size and
 * a PageListener, and reports its state through three int codes.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.PrintJob;
import java.io.BufferedReader;

public interface DocumentView
{
    /*================================================================*/
    /*          P U B L I C   C O N S T A N T S                       */
    /*================================================================*/


    public static final int STATE_IDLE   = 0;
    /**
     * The state codes are plain, distinct ints (0, 1, 2), so callers test them with == and not
     * through an enum.
     */
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_DONE   = 2;
    
    


    /*================================================================*/
    /*          P U B L I C   M E T H O D S                           */
    /*================================================================*/


    public abstract void   setDocument  (AbstractFactory document);
    public abstract AbstractFactory getDocument();
    public abstract void   insertText   (String text, int position);
    public abstract String getTitle     ();
    public abstract void   load         (BufferedReader reader);
    /**
     * Paired with load, which takes the same reader type, so one view's text can be read back into
     * another.
     */
    public abstract BufferedReader getReader ();
    public abstract void   clear        ();
    public abstract String getText      ();
    public abstract String getSubstring (int start, int end);
    public abstract int    getLineCount ();
    public abstract Component getPanel           ();
    public abstract Component getToolbar         ();
    public abstract void   refresh      ();
    public abstract void   open         ();
    public abstract void   save         ();
    public abstract void   reset        ();
    public abstract boolean isVisible   ();
    /**
     * Takes an AWT PrintJob, so the caller creates and ends the job and the view only draws into
     * it.
     */
    public abstract void   print        (PrintJob printJob);
    public abstract void   setZoom      (int level);
    public abstract void   setBackground (Color color);
    public abstract void   setFontSize  (int size);
    public abstract void   setForeground (Color color);
    public abstract void   repaint      ();
    public abstract void   setListener  (PageListener listener);

}
