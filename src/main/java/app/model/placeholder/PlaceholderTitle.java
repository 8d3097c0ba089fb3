/*
 * Title label type whose getLabel always returns null, giving no text.
 */
package app.model.placeholder;

import model.BaseLabel;

final class PlaceholderTitle extends BaseLabel {
    @Override
    public String getLabel() {
        return null;
    }

}
