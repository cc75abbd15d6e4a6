/*
 * Applies the RC4 stream cipher in place, using a key held in a constant. Each call builds a fresh
 * KeyState, so every call starts the keystream from its beginning. Running the method twice over
 * the same bytes therefore restores the input.
 */
package app.crypto;

public final class Rc4Cipher {
    /**
     * Holds the RC4 permutation and its two running indices; sbox always has 256 entries.
     */
    public static final class KeyState {
        public int i;
        public int j;
        public int[] sbox;

        public KeyState() {
            sbox = new int[256];
        }
    }

    /**
     * Overwrites data and returns the same array, or null if key scheduling fails.
     */
    public static byte[] rc4Transform(byte[] data) {
        KeyState state = new KeyState();
        int t, j, tmp;

        // Starts the permutation as the identity, 0 through 255, before the key mixes it.
        for (int i = 0; i < 256; i++) {
            state.sbox[i] = i;
        }
        state.i = 0;
        state.j = 0;
        j = 0;
        // Key scheduling: permute the S-box with the embedded key; any failure leaves no usable state
        for (int i = 0; i < 256; i++) {
            try {
                // One key character is used per index, so the key must supply at least 256
                // characters.
                char key = REAL_KEY.charAt(i);
                j = (j + state.sbox[i] + key) % 256;

                tmp = state.sbox[i];
                state.sbox[i] = state.sbox[j];
                state.sbox[j] = tmp;
            } catch (Exception e) {
                state = null;
                break;
            }
        }
        if (state != null) {
            int i = state.i;
            j = state.j;
            // Generation step: each byte advances i by one, then j by sbox[i], swaps the two
            // entries and picks sbox at their sum mod 256.
            for (int idx = 0; idx < data.length; idx++) {
                i = (i + 1) % 256;
                j = (j + state.sbox[i]) % 256;

                tmp = state.sbox[i];
                state.sbox[i] = state.sbox[j];
                state.sbox[j] = tmp;

                t = (state.sbox[i] + state.sbox[j]) % 256;
                // XOR makes this the same operation for encrypting and decrypting.
                data[idx] = (byte) (data[idx] ^ state.sbox[t]);
            }
            state.i = i;
            state.j = j;
            return data;
        }
        return null;
    }

    /**
     * Read by index only during key scheduling; each character's code value is added into j.
     */
    private static final String REAL_KEY = "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK";
}
