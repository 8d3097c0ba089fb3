/*
 * Chooses a TemplateValidator by node style. Style 0 gives the default validator and 110038 and
 * 110146 get their own validators. Every other style gives null, with no fallback to the default.
 */
package app.action2;

import invoice.template.DefaultTemplateValidator;
import invoice.template.TemplateValidator;
import invoice.validator.Style110038Validator;
import invoice.validator.Style110146Validator;

public class SecondaryActionFactory {
    public TemplateValidator createSecondaryAction(int nodeStyle) {
        return switch (nodeStyle) {
            case 0 -> new DefaultTemplateValidator();
            case 110038 -> new Style110038Validator();
            case 110146 -> new Style110146Validator();
            default -> null;
        };
    }

    public static SecondaryActionFactory create() {
        return new SecondaryActionFactory();
    }
}
