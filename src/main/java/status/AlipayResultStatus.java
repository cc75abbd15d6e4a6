package status;

/**
 * Alipay's result codes as OrderHelper.parseAlipayResult reads them: a code and its message. A
 * code not listed counts as a failure.
 */
public enum AlipayResultStatus {
    CANCELED(6001, "用户取消"),
    FAILED(4000, "系统繁忙，请稍后再试");

    private final int code;
    private final String message;

    AlipayResultStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AlipayResultStatus fromCode(int code) {
        for (AlipayResultStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return FAILED;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }
}
