package app.ecc;

public final class GaloisField {

    public static final GaloisField field256;

    static {
        new GaloisField(0x1069, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1
        new GaloisField(0x409, 1024, 1);  // x^10 + x^3 + 1
        new GaloisField(0x43, 64, 1);     // x^6 + x + 1
        new GaloisField(0x13, 16, 1);     // x^4 + x + 1
        field256 = new GaloisField(0x11d, 256, 0);  // x^8 + x^4 + x^3 + x^2 + 1
        new GaloisField(0x12d, 256, 1);  // x^8 + x^5 + x^3 + x^2 + 1, unused
    }

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zero;
    public final int primitive;
    public final int size;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int b) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = b;

        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            // On overflow, XOR with the primitive reduces modulo the polynomial and the mask keeps
            // x below size. For example, with size 16 and 0x13, 8 doubles to 16, and 16 ^ 0x13 =
            // 3.
            x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Stops at size - 1 because the table wraps back to 1 there, which would overwrite
        // logTable[1] = 0.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        zero = new GaloisPoly(this, new int[]{0});
        new GaloisPoly(this, new int[]{1});
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) return 0;
        // Exponents add modulo size - 1, since alpha^(size-1) = 1. For example, in GF(256), logs
        // 200 + 100 give 300 % 255 = 45. Zero has no log, so it is handled above.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
