/*
 * Growable sequence of bits packed 32 per int, lowest bit first within each int: bit i lives in
 * bits[i / 32] at position i & 31. Appends only OR set bits in, so they rely on every word past
 * size being zero; this holds because growth always allocates a fresh zeroed array. ensureCapacity
 * runs before each append and grows to about a third more than asked.
 */
package app.bitset;

import java.util.Arrays;

public final class BitArray implements Cloneable {
  /**
   * Shared by new empty instances; the first append replaces it, since a zero-length array has no
   * capacity.
   */
  public static final int[] EMPTY_BITS = new int[0];

  /**
   * Counts valid bits; bits may hold more capacity than size.
   */
  public int size;
  // 32 bits are packed into each int
  public int[] bits;

  public BitArray() {
    this.size = 0;
    this.bits = EMPTY_BITS;
  }

  /**
   * Keeps the given array itself, not a copy.
   */
  public BitArray(int[] bits, int size) {
    this.bits = bits;
    this.size = size;
  }

  public void appendBit(boolean bit) {
    ensureCapacity(size + 1);
    if (bit) {
      bits[size / 32] |= 1 << (size & 0x1F);
    }
    size++;
  }

  public void appendBitArray(BitArray other) {
    int otherSize = other.size;
    // Reserving the full size up front lets the per-bit appends below skip growth.
    ensureCapacity(size + otherSize);
    for (int i = 0; i < otherSize; i++) {
      appendBit(other.get(i));
    }
  }

  // Appends the lowest numBits bits of value, most significant first
  public void appendBits(int value, int numBits) {
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    int nextSize = size;
    ensureCapacity(nextSize + numBits);
    // Walks from bit numBits-1 down to 0, so value 0b101 with numBits 3 appends 1, 0, 1; numBits 0
    // appends nothing.
    for (int numBitsLeft = numBits - 1; numBitsLeft >= 0; numBitsLeft--) {
      if ((value & (1 << numBitsLeft)) != 0) {
        bits[nextSize / 32] |= 1 << (nextSize & 0x1F);
      }
      nextSize++;
    }
    size = nextSize;
  }

  public void ensureCapacity(int capacity) {
    if (capacity > bits.length * 32) {
      // Allocates ceil(capacity / 0.75) bits, rounded up to whole ints: capacity 33 gives 44 bits,
      // and (44 + 31) / 32 = 2 ints. Old words are copied and new ones start at zero.
      int newBits[] = new int[((int) Math.ceil(capacity / 0.75f) + 31) / 32];
      System.arraycopy(bits, 0, newBits, 0, bits.length);
      bits = newBits;
    }
  }

  public boolean get(int i) {
    return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
  }

  public int getSizeInBytes() {
    // Rounds up to whole bytes, so 9 bits give 2.
    return (size + 7) / 8;
  }

  @Override
  public Object clone() {
    return new BitArray(bits.clone(), size);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BitArray)) {
      return false;
    }
    BitArray other = (BitArray) o;
    return size == other.size && Arrays.equals(bits, other.bits);
  }

  @Override
  public int hashCode() {
    return 31 * size + Arrays.hashCode(bits);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(size + (size / 8) + 1);
    for (int i = 0; i < size; i++) {
      // A space comes before each group of eight bits, including the first.
      if ((i & 0x07) == 0) {
        result.append(' ');
      }
      result.append(get(i) ? 'X' : '.');
    }
    return result.toString();
  }
}
