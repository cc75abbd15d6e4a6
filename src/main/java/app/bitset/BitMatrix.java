/*
 * Fixed-size 2D bit grid stored row-major, with each row padded to rowSize whole ints so every row
 * starts on an int boundary. get reads bit x of row y from that layout, and equals, hashCode and
 * clone work on the dimensions plus the raw array.
 */
package app.bitset;

import java.util.Arrays;

public final class BitMatrix implements Cloneable {

  public int width;
  public int height;
  public int rowSize; // row size in ints
  public int[] bits;

  public BitMatrix(int width, int height) {
    if (width < 1 || height < 1) {
      throw new IllegalArgumentException("Both dimensions must be greater than 0");
    }
    this.width = width;
    this.height = height;
    // Width 40, for example, needs 2 ints per row and leaves 24 bits unused.
    this.rowSize = (width + 31) / 32;
    bits = new int[rowSize * height];
  }

  public boolean get(int x, int y) {
    // For width 40, get(35, 1) reads int 1*2 + 1 = 3, bit 35 & 31 = 3.
    int offset = y * rowSize + (x / 32);
    return ((bits[offset] >>> (x & 0x1f)) & 1) != 0;
  }

  /**
   * Takes the array as given and does not check the dimensions against its length.
   */
  public BitMatrix(int width, int height, int rowSize, int[] bits) {
    this.width = width;
    this.height = height;
    this.rowSize = rowSize;
    this.bits = bits;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BitMatrix)) {
      return false;
    }
    BitMatrix other = (BitMatrix)o;
    return width == other.width && height == other.height && rowSize == other.rowSize &&
        Arrays.equals(bits, other.bits);
  }

  @Override
  public int hashCode() {
    int hash = width;
    hash = 31 * hash + width;
    hash = 31 * hash + height;
    hash = 31 * hash + rowSize;
    hash = 31 * hash + Arrays.hashCode(bits);
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(height * (width + 1));
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        // Each cell prints as two characters.
        result.append(get(x, y) ? "X " : "  ");
      }
      result.append("\n");
    }
    return result.toString();
  }

  @Override
  public Object clone() {
    return new BitMatrix(width, height, rowSize, bits.clone());
  }
}
