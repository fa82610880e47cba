/*
 * Reads parts of an X.500 principal's RFC 2253 name through a shared cursor, pos, which both
 * readAttributeType and readChar advance. readAttributeType skips spaces and records the bounds of
 * the next attribute type in keyStart and keyEnd. It then steps past '=' and any leading value
 * spaces, and returns the type text. readChar reads the character after the cursor, returning
 * special characters as written and decoding hex escapes, including multi-byte UTF-8 written as
 * several escapes. Truncated or malformed input throws IllegalStateException naming the whole DN.
 * The constructor fills only the name and length, so chars must be set before reading.
 */
package tls;

import javax.security.auth.x500.X500Principal;

public final
class DistinguishedNameParser {

    public final String rfc2253Name;
   public final int length;
    public char[] chars;
   public int pos;
    public int valueStart;
   public int keyStart;
    public int keyEnd;

    /**
     * Decodes the two hex digits at i and i+1 into 0..255, ignoring case. For example, "4A" gives
     * 4 << 4 | 10 = 74. It does not move pos.
     */
    public final int readHexByte(final int i) {
        // Both digits must lie inside the name, so i + 1 must be below length.
        if (i + 1 >= this.length) {
            throw new IllegalStateException("Malformed DN: " + this.rfc2253Name);
        }
        int b1;
        int b2;
        char ch = this.chars[i];
        if (ch >= '0' && ch <= '9') {
            b1 = ch - 48;
        } else if (ch >= 'a' && ch <= 'f') {
            b1 = ch - 87;
        } else if (ch >= 'A' && ch <= 'F') {
            b1 = ch - 55;
        } else {
            throw new IllegalStateException("Malformed DN: " + this.rfc2253Name);
        }
        final int i1 = i + 1;
        ch = this.chars[i1];
        if (ch >= '0' && ch <= '9') {
            b2 = ch - 48;
        } else if (ch >= 'a' && ch <= 'f') {
            b2 = ch - 87;
        } else if (ch >= 'A' && ch <= 'F') {
            b2 = ch - 55;
        } else {
            throw new IllegalStateException("Malformed DN: " + this.rfc2253Name);
        }
        return b1 << 4 | b2;
    }

    /**
     * Leaves pos on the last character it consumed: either the special character itself or the
     * second digit of the last hex pair.
     */
    public final char readChar() {
        int next = this.pos + 1;
        this.pos = next;
        int length = this.length;
        if (next == length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.rfc2253Name);
        }
        char ch = this.chars[next];
        // These special characters, together with * + , ; < = > in the switch below, are returned
        // as written.
        if (ch != ' ' && ch != '%' && ch != '\\' && ch != '_' && ch != '\"' && ch != '#') {
            switch (ch) {
                case '*':
                case '+':
                case ',':
                    break;
                default:
                    switch (ch) {
                        case ';':
                        case '<':
                        case '=':
                        case '>':
                            break;
                        default: {
                            // hex-escaped byte, possibly the first byte of a UTF-8 sequence
                            int value = this.readHexByte(next);
                            this.pos++;
                            // Values 128..191 are lone continuation bytes and 248..255 are not
                            // UTF-8 lead bytes, so both yield '?'.
                            if (value >= 128) {
                                if (value < 192 || value > 247) {
                                    return '?';
                                }

                                int count;
                                // The lead byte picks the sequence length. 192..223 keeps 5 bits
                                // and needs 1 more byte, 224..239 keeps 4 bits and needs 2, and
                                // 240..247 keeps 3 bits and needs 3.
                                if (value <= 223) {
                                    value &= 31;
                                    count = 1;
                                } else if (value <= 239) {
                                    value &= 15;
                                    count = 2;
                                } else {
                                    value &= 7;
                                    count = 3;
                                }

                                // Each continuation must be a backslash plus a hex byte of the
                                // form 10xxxxxx, which adds 6 bits. For example, \C3\A9 gives (3
                                // << 6) + 41 = 233, 'é'. A missing backslash or a bad byte returns
                                // '?' with pos left where it stopped.
                                for (int k = 0; k < count; k++) {
                                    int current = this.pos;
                                    int backslash = current + 1;
                                    this.pos = backslash;
                                    if (backslash == length || this.chars[backslash] != '\\') {
                                        return '?';
                                    }
                                    current += 2;
                                    this.pos = current;
                                    int part = this.readHexByte(current);
                                    this.pos++;
                                    if ((part & 192) != 128) {
                                        return '?';
                                    }
                                    value = (value << 6) + (part & 63);
                                }
                            }
                            return (char) value;
                        }
                    }
                    break;
            }
        }
        return ch;
    }

    /**
     * Returns null when only spaces remain. On success, pos is left on the first non-space
     * character after '='.
     */
    public final String readAttributeType() {
        int x;
        while ((x = this.pos) < this.length && this.chars[x] == ' ') {
            ++this.pos;
        }

        x = this.pos;

        if (x == this.length) {
            return null;
        }

        this.keyStart = x;
        ++this.pos;

        while ((x = this.pos) < this.length) {
            char ch = this.chars[x];

            if (ch == '=' || ch == ' ') {
                break;
            }

            ++this.pos;
        }

        // The scan ran off the end without finding '=' or a space after the type.
        if (x >= this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.rfc2253Name);
        }

        this.keyEnd = x;

        // Spaces are allowed between the type and '=', but the next non-space character must be
        // '='.
        if (this.chars[x] == ' ') {
            while ((x = this.pos) < this.length) {
                char ch = this.chars[x];

                if (ch == '=' || ch != ' ') {
                    break;
                }

                ++this.pos;
            }

            if (this.chars[x] != '=' || x == this.length) {
                throw new IllegalStateException("Unexpected end of DN: " + this.rfc2253Name);
            }
        }

        ++this.pos;

        while ((x = this.pos) < this.length && this.chars[x] == ' ') {
            ++this.pos;
        }

        // drop an "OID." prefix from the attribute type
        if (this.keyEnd - this.keyStart > 4 && this.chars[this.keyStart + 3] == '.' && (this.chars[this.keyStart] == 'O' || this.chars[this.keyStart] == 'o') && (this.chars[this.keyStart + 1] == 'I' || this.chars[this.keyStart + 1] == 'i') && (this.chars[this.keyStart + 2] == 'D' || this.chars[this.keyStart + 2] == 'd')) {
            // For example, "oid.1.2" becomes "1.2". Only types longer than four characters are
            // checked, so a bare "OID." is kept.
            this.keyStart += 4;
        }

        return new String(this.chars, this.keyStart, this.keyEnd - this.keyStart);
    }

    public DistinguishedNameParser(X500Principal principal) {
        // getName("RFC2253") yields the principal's name in RFC 2253 string form, which every read
        // indexes into through chars.
        this.rfc2253Name = principal.getName("RFC2253");
        // Cached bound for every read, so chars must hold at least this many characters.
        this.length = this.rfc2253Name
              .length();
    }
}
