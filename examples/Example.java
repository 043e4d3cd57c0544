import unnamed.OptionParser;
import unnamed.StringPriorityQueue;
import unnamed.Tokenizer;

/**
 * The library's example: parses its arguments as options, tokenizes the option "text", and
 * takes the tokens out of a priority queue, shortest first.
 */
public class Example {
    public static void main(String[] args) {
        OptionParser options = new OptionParser(String.join(" ", args), new String[] {"text", "verbose"});
        System.out.println("options: " + options.getOptions());

        Tokenizer tokenizer = new Tokenizer(options.getValue("text", "total = 12.5e3 + 7"));
        tokenizer.enableSkipWhitespace();
        tokenizer.enableParseNumbers();

        StringPriorityQueue queue = new StringPriorityQueue();
        while (tokenizer.hasNext()) {
            String token = tokenizer.nextToken();
            queue.offer(token, token.length());
        }
        System.out.println("queue: " + queue);

        while (queue.size() > 0) {
            System.out.println(queue.peekPriority() + " " + queue.poll());
        }
    }
}
