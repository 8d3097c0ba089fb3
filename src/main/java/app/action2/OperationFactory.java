/*
 * Maps an operation code to a new TemplateModifier handler, one class per listed code, and returns
 * null for any other code.
 */
package app.action2;

import invoice.template.TemplateModifier;
import invoice.template.handler.DetailsStyleHandler;
import invoice.template.handler.Style420Handler;
import invoice.template.handler.Style90018Handler;
import invoice.template.handler.Style9000014AltHandler;
import invoice.template.handler.Style9000014Handler;

public class OperationFactory {

    /**
     * Each call returns a fresh handler. Code 110038 builds the Alt variant and 110105 builds the
     * plain Style9000014Handler.
     */
    public TemplateModifier createOperation(int operationCode) {

        return switch (operationCode) {
            case 110002 -> new DetailsStyleHandler();
            case 110118 -> new Style420Handler();
            case 110038 -> new Style9000014AltHandler();
            case 110105 -> new Style9000014Handler();
            case 110146 -> new Style90018Handler();
            default -> null;
        };
    }

    public static OperationFactory create() {
        return new OperationFactory();
    }
}
