package httputil;

/**
 * A growable array of chars; chars[0..length) holds the text.
 */
public final class CharArrayBuffer {

    public char[] chars;

    public int length;

    public CharArrayBuffer(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("Buffer capacity may not be negative");
        }
        this.chars = new char[capacity];
    }

    private void expand(int newLength) {
        char[] newChars = new char[Math.max(this.chars.length << 1, newLength)];
        System.arraycopy(this.chars, 0, newChars, 0, this.length);
        this.chars = newChars;
    }

    public final void append(String str) {
        if (str == null) {
            str = "null";
        }
        int strLength = str.length();
        int newLength = this.length + strLength;
        if (newLength > this.chars.length) {
            expand(newLength);
        }
        str.getChars(0, strLength, this.chars, this.length);
        this.length = newLength;
    }

    public final void appendChar(char ch) {
        int newLength = this.length + 1;
        if (newLength > this.chars.length) {
            expand(newLength);
        }
        this.chars[this.length] = ch;
        this.length = newLength;
    }

    public final String toString() {
        return new String(this.chars, 0, this.length);
    }

}
