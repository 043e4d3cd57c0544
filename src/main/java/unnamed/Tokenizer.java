package unnamed;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Stack;

/**
 * Tokenizes input. A token is a group of characters delimited by
 * whitespace, but some limited parsing is provided so that C-style numbers 
 * are tokenized as a single token.
 * <p>
 * The tokens can be pushed back for look-ahead support.
 * <p>
 * Tokenizer can also check for specific words or tokens and raise a 
 * OptionException if they are not present, thus performing the basic
 * grammar checking of a one-token look-ahead parser.
 * @see OptionException
 */
public final class Tokenizer
   {
   /**
    * Token types returned by classify; TT_EOF stands for a null or empty token.
    */
   private static int TT_EOF    = -1;
   private static int TT_NOTHING = 0;
   private static int TT_WORD   = 1;
   private static int TT_NUMBER = 2;
   private static int TT_STRING = 3;
   private static int TT_OTHER  = 4;

   /**
    * States of the readNumber scanner, which only moves forward and stops at STATE_DONE.
    */
   private static final int STATE_PREFIX          = 0;
   private static final int STATE_INTEGER         = 1;
   private static final int STATE_FRACTION        = 2;
   private static final int STATE_EXPONENT        = 3;
   private static final int STATE_EXPONENT_SIGN   = 4;
   private static final int STATE_EXPONENT_DIGITS = 5;
   private static final int STATE_DONE            = 6;

   private Reader reader;
   private String wordChars        ;          // additional word characters
   private String pushBuffer       ;          // character push-back buffer
   /**
    * Pushed tokens come back last-in first-out, and nextToken returns them before reading any new
    * input.
    */
   public  Stack  pushedTokens     ;          // stack of pushed-back tokens
   /**
    * Registered multi-character tokens. nextToken keeps growing a punctuation token while it is
    * still a prefix of one of these.
    */
   private ArrayList multiCharTokens;

   private int position;    // current character position (for look-ahead)

   // Options
   public boolean skipWhitespace = false;
   private boolean slashComments = false;
   public boolean parseNumbers = false;
   public boolean parseStrings = false;

   /**
    * Construct a Tokenizer from scratch if no input is available yet.
    */
   public Tokenizer()
      {
      this.position      = 0;
      this.reader        = null;      // input source reader
      this.wordChars     = "";
      this.pushedTokens  = new Stack(); 
      this.multiCharTokens = new ArrayList();
      }

   /**
    * Construct a Tokenizer from a given String.
    */
   public Tokenizer(String string)
      {
      this();
      setInput(string);
      }

   /**
    * Construct a Tokenizer from a given Reader.
    */
   private Tokenizer(Reader reader)
      {
      this();
      setReader(reader);
      }

   /**
    * Specifies a string to tokenize. This reuses the previously used Tokenizer.
    * @param   input  the String to tokenize
    */
   public final void setInput(String input)
      {
      setReader(new StringReader(input));
      }

   /**
    * @param   reader  Reader for the input source
    */
   private void setReader(Reader reader)
      {
      // Clear everything left from earlier input so that pushed characters or tokens never carry
      // over into the new input.
      this.pushBuffer   = "";
      this.pushedTokens.clear();
      this.position     = 0;
      this.reader       = reader;
      }

   /**
    * Checks for more input. The token read is pushed back.
    *
    * @return  true if another token is available, false otherwise.
    */
   public final boolean hasNext()
      {
      // Reading and pushing back leaves the stream unchanged. At end of input the empty token is
      // pushed, so the next nextToken also returns "".
      String token = this.nextToken();
      this.pushedTokens.push(token);

      if(!token.isEmpty())
         return true;
      else
         return false;
      }


   /**
    * Returns and removes the next token from the input stream.
    * @return The next token on the stream, or
    *         an empty string if no more.
    */
   public final String nextToken()
      {
      // Order matters: pushed tokens, then numbers, then words, then quoted strings, then
      // punctuation. Numbers must come before words because Character.isLetterOrDigit also accepts
      // digits, so with parseNumbers off a number is read as a word.
      int firstChar;
      String firstToken;

      // Check for pushed-back token first
      if(!pushedTokens.isEmpty())
         {
         return (String) pushedTokens.pop();
          }

      // skip whitespace and comments
      firstChar = nextSignificantChar();

      // Check for end of file
      if(firstChar == -1)
         return "";

      // Check if # is a number
      if(parseNumbers && Character.isDigit(firstChar))
         {
         // The first character is unread so that each reader sees the whole token from its first
         // character.
         unreadChar(firstChar);
         firstToken = readNumber();
         return firstToken;
         }

      if(isWordChar(firstChar))
         {
         unreadChar(firstChar);
         firstToken = readWord();
         return firstToken;
         }

      if(parseStrings && (firstChar == '\"' || firstChar == '\'' ) )
         {
         unreadChar(firstChar);
         firstToken = readQuotedString();
         return firstToken;
         }

      // Greedy match: extend while the text is a prefix of a registered token, then drop trailing
      // characters until it is an exact registered token or a single character. With "<<="
      // registered and input "<<x", the text grows to "<<x", shrinks back to "<", and leaves "<x"
      // unread.
      int nextChar;
      firstToken = Character.toString((char)firstChar);
      while(isTokenPrefix(firstToken) && ((nextChar=readChar()) != -1))
            firstToken += (char)nextChar;

      while(firstToken.length() > 1 && !containsToken(firstToken))
         {
         char c = firstToken.charAt(firstToken.length()-1);

         // unreadChar prepends, so unreading from the end backwards keeps the original order.
         unreadChar(c);
         firstToken = firstToken.substring(0,firstToken.length()-1);
         }
      return firstToken; 
      } // nextToken()

   /**
    * @param   token  Push back this token, so that it will be the 
                      next token from the stream. 
    */
   private void pushToken(String token)
      {
      pushedTokens.push(token);
      }

   /**
    * @return current position in the input stream.
    */
   private int currentPosition()
      {
      // With one pushed token this is where that token started; only the top of the stack is
      // subtracted.
      if(pushedTokens.isEmpty())
         return position;
      else
         return position - ((String)pushedTokens.peek()).length();
      }

   /**
    * Enable whitespace skipping. If disabled, strings of whitespace will
    * be left unparsed.
    */
   public final void enableSkipWhitespace()
      {
      skipWhitespace = true;
      }

   /**
    * Specifies that slash comments ('/' '*' ... '*' '/' and '/' '/' ... <newline>)
    * should be detected and ignored.
    */
   private void enableSlashComments()
      {
      slashComments = true;
      }

   /**
    * Specifies that C-style numbers (e.g., 12.5 or 1e-3) should be
    * detected and recognized.
    */
   public final void enableParseNumbers()
      {
      parseNumbers = true;
      }

   /**
    * Specifies that strings enclosed in double ("") or single ('') quotes
    * should be recognized as a single token.
    */
   public final void enableStrings()
      {
      parseStrings = true;
      }

   /**
    * Add word characters to this Tokenizer which will be recognized as texts.
    * This allows specific punctuation to be parsed as a part of
    * words or identifiers.
    * @param  string  all to-be-added word chars
    */
   public final void addWordChars(String string)
      {
      // Any character can be added, even digits or quotes. A quote added here counts as a word
      // character, and words are tried before quoted strings in nextToken.
      for(int i=0; i<string.length(); i++)
         {
         char c = string.charAt(i);

         // check whether char is already word char
         if(wordChars.indexOf(c) == -1)
            wordChars += c;
         }
      }

   /**
    * Checks whether the specified integer value is the int value
    *  of an additional word char or a standard alphabetic char.
    * @param   ch number to be checked
    * @returns true if ch is a word char (user specified or alpha)
    */
   private boolean isWordChar(int ch)
      {
      // Check for end of file
      if(ch == -1)
         return false;

      // check if ch is user specified word char or alpha
      if(Character.isLetterOrDigit(ch) || (wordChars.indexOf((char)ch) >= 0))
         return true;

      return false;
      }

   /**
    * Registers a token made of several characters.
    * @param  token  the multi-character token
    */
   private void addMultiCharToken(String token)
   {
      multiCharTokens.add(token);
   }

   /**
    * Throws an error if the next token doesn't match
    */
   public final void expect(String token)
      {
      // The token is consumed even when it does not match; at end of input the message shows an
      // empty token.
      String gotToken = nextToken();

      if(!gotToken.equals(token))
         throw new OptionException("Found " + gotToken + " when expecting " + token);
      }

   /**
    * Returns the type of a token starting at the specified string position.
    * @param   str  a token
    * @return  token type   (TT_EOF, TT_NOTHING, TT_WORD, TT_NUMBER, TT_STRING,
    *                        or TT_OTHER)
    */
   private int classify(String str)
      {
      int token;
      char c;

      // check for null token
      if((str == null) || (str.length() == 0))
         return TT_EOF;

      c = str.charAt(0);

      // Only the first character decides the type. Digits are tested before isWordChar, which
      // would also accept them.
      if(Character.isWhitespace(c))
         token = TT_NOTHING;
      else
         if(Character.isDigit(c))
            token = TT_NUMBER;
         else
            if( (c == '\"') || (c == '\'') )
               token = TT_STRING;
            else
               {
               if(isWordChar(c))
                  token = TT_WORD;
               else
                  token = TT_OTHER;
               }

      return token;
      }

     
   /**
    * Reads character from the input or front push-back buffer.
    * @return  character as int
    */
   public final int readChar()
      {
      char ch;

      try
         {
         // The position counts every call, including the one that returns -1 at end of input.
         position++;

         // Pushed-back characters are served before the reader.
         if(!pushBuffer.isEmpty())
            {
            ch = pushBuffer.charAt(0);
            pushBuffer = pushBuffer.substring(1);
            return ch;
            }
         else
            return reader.read();
         }

      catch(IOException e)
         {
         // The IOException is rethrown unchecked as OptionException.
         throw new OptionException(e);
         }
      }

   /**
    * Pushes character back for future reading.
    * @param   ch  pushback character
    */
   public final void unreadChar(int ch)
      {
      // The position is decremented even for -1, which balances the increment readChar made when
      // it reported end of input.
      --position;

      // If the PushbackReader rejects the character, it goes to pushBuffer instead.
      if(reader instanceof PushbackReader)
         {
         try
            {
            ((PushbackReader) reader).unread(ch);
            return;
            }
         catch(IOException e)
            {
            }
         }

      // -1 is not stored, so the next readChar asks the reader again.
      if(ch >= 0)
         pushBuffer = (char) ch + pushBuffer;
      }

   /** 
    * Returns a copy of the passed-in string with all "quote" marks
    * removed from the beginning and end, and all "escape" characters
    * removed and canonicalized. 
    * @param   s  string to parse
    * @return  updated string
    */
   public static String unquote(String s)
      {
      // If the first character is a quote, it is removed and the last character is dropped
      // unchecked. Escapes not recognised below yield the escaped character itself. For example,
      // 'a\tb' with its single quotes becomes a, a tab, then b.
      String output = "";
      int length;
      int i = 0;
      char c;
      
      if( ((length=s.length()) > 1) && 

             ((s.charAt(0) == '\"') || s.charAt(0) == '\'')
          )
         {
         i += 1;
         length -= 1;
         }

      while(i<length)
         {
         if( (c=s.charAt(i)) == '\\')
            {
            ++i;
            // A digit starts an octal escape of up to three digits, and "x" starts a hex escape of
            // up to two. "\101" gives 1*64 + 0*8 + 1 = 65, which is "A"; "\x41" also gives 65.
            if(Character.isDigit(c=s.charAt(i)) || c == 'x')
               {
               // parse digits
               int value = 0;
               int radix = 8;
               int count = 3;
               char digit;

               if(c == 'x')
                  {
                  radix = 16;
                  count = 2;
                  ++i;
                  }

               // The run stops after count digits, at the end of the content, or at the first
               // character that is not a digit in the radix. i ends one past the last digit used.
               for(int j=i, k=Math.min(length, i+count); j<k; ++j)
                  {
                  if(Character.isDigit(digit=s.charAt(j)))
                     value = value*radix + digit-'0';

                  else
                     if((radix == 16) && (digit >= 'A') && (digit <= 'F'))
                        value = value*radix + digit-'A' + 10;

                     else
                        if((radix == 16) && (digit >= 'a') && (digit <= 'f'))
                           value = value*radix + digit-'a' + 10;

                        else
                           break;

                  ++i;
                  }

               // Must back off 1 char for 3 digits
               --i;
               // Hex values stay within 0xFF; three octal digits can reach 0777, which is 511.
               c = (char) value;
               }

            else
               switch(c)
                  {
                  // Escapes not listed here leave c as the escaped character itself.
                  case 't':
                     c = '\t';
                     break;

                  case 'n':
                     c = '\n';
                     break;

                  case 'r':
                     c = '\r';
                     break;

                  case 'f':
                     c = '\f';
                     break;

                  case 'a':
                     c = 0x07;
                     break;

                  case 'b':
                     c = '\b';
                     break;

                  case 'v':
                     c = 0x0b;
                     break;

                  case '\"':
                     c = '\"';
                     break;

                  case '\'':
                     c = '\'';
                     break;

                  case '\\':
                     c = '\\';
                     break;
                  }
            }

          output += c;
          // After an escape, i points at its last character, so this step moves to the character
          // that follows it.
          ++i;
          }

       return output;
      }

   /* Reads the next token from the input, ignoring pushed-back tokens.
    * @return  token string
    */
   private String readToken()
      {
      // Same steps as nextToken, except that pushed tokens are not consulted.
      String firstToken;
      int nextChar;
      int firstChar;

      // skip whitespace and comments
      firstChar = nextSignificantChar();

      // Check for end of file
      if(firstChar == -1)
         return "";

      // Check if # is a number
      if(parseNumbers && Character.isDigit(firstChar))
         {
         unreadChar(firstChar);
         firstToken = readNumber();
         return firstToken;
         }

      if(isWordChar(firstChar))
         {
         unreadChar(firstChar);
         firstToken = readWord();
         return firstToken;
         }

      if(parseStrings && (firstChar == '\"' || firstChar == '\'' ) )
         {
         unreadChar(firstChar);
         firstToken = readQuotedString();
         return firstToken;
         }

      firstToken = Character.toString((char)firstChar);
      while(isTokenPrefix(firstToken) && ((nextChar=readChar()) != -1))
            firstToken += (char) nextChar; 

      while(firstToken.length() > 1 && !containsToken(firstToken))
         {
         char c = firstToken.charAt(firstToken.length()-1);

         unreadChar(c);
         firstToken = firstToken.substring(0,firstToken.length()-1);
         }
      return firstToken;
      }

   /**
    * Returns the next significant char in the stream (skips 
    * whitespace and comments).
    *
    * @return Next significant character.
    */
   private int nextSignificantChar()
      {
      // Whitespace is skipped before the comment state is checked, unless that whitespace
      // character is itself a registered token.
      boolean inBlockComment = false;
      boolean inLineComment = false;
      int firstChar;

      while(true)
         {
         firstChar = readChar();

         // eat whitespace
         if(skipWhitespace && Character.isWhitespace(firstChar) && !containsToken(Character.toString((char)firstChar)))
            continue;

         if(inBlockComment)
            {
            // check if block comment finished
            int checkChar = readChar();
            if (firstChar == '*' && checkChar == '/')
               inBlockComment = false;
            else
               unreadChar(checkChar);
            continue;
            }

         if(inLineComment)
            {
            // The newline ends the comment and is consumed along with it.
            if (firstChar == '\n' || firstChar == '\r')
               inLineComment = false;
            continue;
            }

         // With comments off, or for any character other than '/', including -1 at end, return the
         // character as is.
         if(!slashComments || firstChar != '/')
            return firstChar;

         // skip over slash-style comments (line and block comment styles)
         int secondChar = readChar();
         switch (secondChar)
            {
            case '*':
               inBlockComment = true;
               break;
            case '/':
               inLineComment = true;
               break;
            // A lone '/' is returned as its own token and the look-ahead character is unread.
            default:
               unreadChar(secondChar);
               return firstChar;
            }
         }
      }

   /**
    * Reads word characters from the input stream.
    *
    * @return  a String containing the characters read
    */
   private String readWord()
      {
      // Called only after a word character was unread, so the result is never empty. The first
      // non-word character is unread and starts the next token.
      String str = "";
      int ch;

      ch=readChar();
      while(isWordChar(ch))
         {
         str += (char) ch;
         ch=readChar();
         }

      unreadChar(ch);
      return(str);
      }

   /**
    * Reads a number from the input stream.
    *
    * @return  a String containing the number read
    */
   private String readNumber()
      {
      // Accepts digits, an optional fraction, and an exponent with an optional sign. "12.5e-3" is
      // read whole; "3.14)" gives "3.14" and leaves ")".
      String str = "";
      int state = STATE_PREFIX;
      int ch;
      int lastE = 'E';

      while (state != STATE_DONE)
         {
         ch = readChar();

         switch (state)
            {
            case STATE_PREFIX:
               if (ch == '0')
                  {
                  int nextCh;
                  // "0x" or "0X" is stored as "0x", and the scanner stays in STATE_PREFIX for the
                  // next character. Any other character after "0" is unread.
                  if (((nextCh=readChar()) == 'x') || (nextCh == 'X'))
                      {
                      str = "0x";
                      continue;
                      }

                  else
                     unreadChar(nextCh);
                  }
               state = STATE_INTEGER;
               break;

            case STATE_INTEGER:
               if (ch == '.')
                  state = STATE_FRACTION;

               else if ((ch == 'E') || (ch == 'e'))
                  {
                  lastE = ch;
                  state = STATE_EXPONENT;
                  }

               else if (!Character.isDigit(ch))
                  state = STATE_DONE;
               break;

            case STATE_FRACTION:
               if ((ch == 'E') || (ch == 'e'))
                  {
                  lastE = ch;
                  state = STATE_EXPONENT;
                  }

               else if (!Character.isDigit(ch))
                  state = STATE_DONE;
               break;

            case STATE_EXPONENT:
               if ((ch == '+') || (ch == '-'))
                  state = STATE_EXPONENT_SIGN;

               else if (Character.isDigit(ch))
                   state = STATE_EXPONENT_DIGITS;

               else
                   state = STATE_DONE;
               break;

            case STATE_EXPONENT_SIGN:
               if (Character.isDigit(ch))
                   state = STATE_EXPONENT_DIGITS;

               else
                  {
                  // The sign goes back too, and the exponent letter below, so that "1e+x" gives "1".
                  unreadChar(ch);
                  unreadChar(str.charAt(str.length()-1));
                  str = str.substring(0, str.length()-2);
                  ch = lastE;
                  state = STATE_DONE;
                  }
               break;

            case STATE_EXPONENT_DIGITS:
               if (!Character.isDigit(ch))
                  state = STATE_DONE;
               break;
             }

         // The terminating character is unread instead of appended, so the next token begins with
         // it.
         if (state == STATE_DONE)
            {
            unreadChar(ch);
            break;
            }

          str += (char)ch;
          }

      return(str);
      }

   /**
    * Reads a quoted string from the input stream. Includes the quotes.
    *
    * @return  a String containing the text read
    */
   private String readQuotedString()
      {
      // The caller unread the opening quote, so the first character read here is that quote.
      char quoteChar = (char)readChar();
      int ch;

      String str = "" + quoteChar;
      // lastCh holds the previous character so that a quote after a backslash does not end the
      // string; a backslash that was itself escaped escapes nothing.
      int lastCh = 0;

      // keep looking for a matching quote mark ( that's not escaped by
      // backslash) or a eof
      while((ch = readChar()) != -1 && (ch != quoteChar || lastCh == '\\'))
         {
         str += (char)ch;
         lastCh = (lastCh == '\\') ? 0 : ch;
         }

      // The closing quote is added even when input ended before it. Escapes are kept as written,
      // for unquote to convert.
      return str+quoteChar;
}

   /**
    * Checks whether the token is a registered multi-character token.
    * @param  token  the token to look for
    * @return true if the token is registered
    */
   private boolean containsToken(String token)
      {
      // Exact-match linear scan of the registered tokens.
      int i = 0;
      while(i < multiCharTokens.size())
         if(((String)multiCharTokens.get(i++)).equals(token))
            return true;

      return false;

      }

   /**
    * Checks whether a registered multi-character token starts with the prefix.
    * @param  prefix  the prefix to look for
    * @return true if some registered token starts with the prefix
    */
   private boolean isTokenPrefix(String prefix)
      {
      // A registered token equal to the prefix also counts, since startsWith accepts equal
      // strings.
      int i = 0;
      while(i < multiCharTokens.size())
         if(((String)multiCharTokens.get(i++)).startsWith(prefix))
            return true;

      return false;
      }

}
