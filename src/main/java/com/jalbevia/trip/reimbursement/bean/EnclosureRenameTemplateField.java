/*
 * Describes one field of a rename template: a type code with its display name, a sequence name,
 * string and options, an index, a fixed character and a placeholder. Every field is a String,
 * including index, so a caller ordering fields by index works with text. No field has a default,
 * and the class performs no validation.
 */
package com.jalbevia.trip.reimbursement.bean;

public class EnclosureRenameTemplateField {

    private String type;
    private String sequenceName;
    private String sequenceString;
    private String sequenceOptions;
    /**
     * Text, not a number: if compared as strings, "10" sorts before "2".
     */
    private String index;
    private String fixedCharacter;
    private String placeholder;

    private String typeName;

    public String getFixedCharacter() {
        return fixedCharacter;
    }

    public String getIndex() {
        return index;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getSequenceName() {
        return sequenceName;
    }

    public String getSequenceOptions() {
        return sequenceOptions;
    }

    public String getSequenceString() {
        return sequenceString;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setFixedCharacter(String fixedCharacter) {
        this.fixedCharacter = fixedCharacter;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setSequenceName(String sequenceName) {
        this.sequenceName = sequenceName;
    }

    public void setSequenceOptions(String sequenceOptions) {
        this.sequenceOptions = sequenceOptions;
    }

    public void setSequenceString(String sequenceString) {
        this.sequenceString = sequenceString;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
