/*
 * Polynomial over a GaloisField, with coefficients stored highest degree first and leading zeros
 * stripped, so index 0 holds the leading coefficient and only the zero polynomial has 0 there. add
 * combines two polynomials with XOR, and multiplyByMonomial scales by a field element and raises
 * the degree. Both build their result through the constructor, which restores this form.
 */
package app.ecc;

public final class GaloisPoly {
    /**
     * Never empty; the first entry is nonzero unless the polynomial is the zero polynomial {0}.
     */
    public final int[] coefficients;
    public final GaloisField field;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) throw new IllegalArgumentException();
        this.field = field;
        int coefficientsLength = coefficients.length;
        // Leading zeros are dropped so that length minus one equals the degree: {0,0,5,3} becomes
        // {5,3}, that is 5x+3, and an all-zero array becomes {0}.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients,
                        0, this.coefficients.length);
            }
        } else {
            // The passed array is kept as is, not copied, so the caller must not change it
            // afterwards.
            this.coefficients = coefficients;
        }
    }

    public final boolean isZero() {
        // This check is valid only because the constructor has stripped the leading zeros.
        return this.coefficients[0] == 0;
    }

    public final int getCoefficient(int degree) {
        // Degrees count from the end: for {5,3}, degree 0 gives 3 and degree 1 gives 5. A degree
        // past the length throws ArrayIndexOutOfBoundsException.
        return coefficients[coefficients.length - 1 - degree];
    }

    public final GaloisPoly add(GaloisPoly other) {
        if (!field.equals(other.field)) throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        if (this.isZero()) return other;
        if (other.isZero()) return this;
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        // The shorter array lines up with the low-degree end. For {1,2,3} + {4,5}, lengthDiff is
        // 1, so 1 is copied, then 2^4=6 and 3^5=6 give {1,6,6}.
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            // XOR is the field addition here, so equal coefficients cancel. The constructor then
            // trims any leading zeros this creates.
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }
        return new GaloisPoly(field, sumDiff);
    }

    public final GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) throw new IllegalArgumentException();
        if (coefficient == 0) return field.zero;
        int size = this.coefficients.length;
        // The trailing degree slots stay 0, which shifts the result up by x^degree: {5,3} times 2x
        // gives {multiply(5,2), multiply(3,2), 0}.
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(this.coefficients[i], coefficient);
        }
        return new GaloisPoly(field, product);
    }

    @Override
    public final String toString() {
        if (this.isZero()) return "0";
        StringBuilder result = new StringBuilder((this.coefficients.length - 1) * 8);
        for (int degree = this.coefficients.length - 1; degree >= 0; degree--) {
            int coefficient = this.getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == this.coefficients.length - 1) {
                        result.append("-");
                    } else {
                        result.append(" - ");
                    }
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                // A coefficient prints as a power of alpha through logTable. It is left out when
                // it equals 1, except on the constant term.
                if (degree == 0 || coefficient != 1) {
                    int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
