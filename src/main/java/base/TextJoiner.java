package base;

/**
 * Joins pieces of text in order, e.g. "请在" + "10:00" + "内支付".
 */
public final class TextJoiner {
    private final StringBuilder text = new StringBuilder();

    private TextJoiner() {
    }

    public static TextJoiner create() {
        return new TextJoiner();
    }

    public TextJoiner append(Object piece) {
        text.append(piece);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
