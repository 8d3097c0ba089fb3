/*
 * Checks one TemplateItem and reports the result as a boolean.
 */
package app.template.rule;

import yh.TemplateItem;

public interface TemplateRule {
    boolean check(TemplateItem item);
}
