package app.config;

/** What a form's submit does, by the audit state it sends: keep a draft or send it for approval. */
public enum SubmitAction {
    SAVE(0),
    COMMIT(1);

    private final int code;

    SubmitAction(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
