// Stand-in for the carrier one-key login SDK's authorisation-page theme: keeps what the builder was given.
package onekeytheme;

import java.util.LinkedHashMap;
import java.util.Map;

public class AuthThemeConfig {

    public interface BackPressedListener {
        void onBackPressed();
    }

    private final Map<String, Object[]> values;

    private AuthThemeConfig(Map<String, Object[]> values) {
        this.values = values;
    }

    /** The arguments the builder was given for a setter, by its name (null when never set). */
    public Object[] get(String name) {
        return values.get(name);
    }

    public static class Builder {
        /**
         * Each setter stores its arguments under its own name, so calling a setter again replaces
         * the earlier values; unlike the SDK's builder, nothing checks the values and no page is
         * styled from them.
         */
        private final Map<String, Object[]> values = new LinkedHashMap<>();

        public Builder setFullScreen(boolean a0) {
            values.put("setFullScreen", new Object[]{a0});
            return this;
        }

        public Builder setStatusBarColor(int a0, boolean a1) {
            values.put("setStatusBarColor", new Object[]{a0, a1});
            return this;
        }

        public Builder setAuthContentView(android.view.View a0) {
            values.put("setAuthContentView", new Object[]{a0});
            return this;
        }

        public Builder setTermsActionBar(int a0, String a1) {
            values.put("setTermsActionBar", new Object[]{a0, a1});
            return this;
        }

        public Builder setNavTextSize(int a0) {
            values.put("setNavTextSize", new Object[]{a0});
            return this;
        }

        public Builder setNavColor(int a0) {
            values.put("setNavColor", new Object[]{a0});
            return this;
        }

        public Builder setNavTextColor(int a0) {
            values.put("setNavTextColor", new Object[]{a0});
            return this;
        }

        public Builder setNumberSize(int a0, boolean a1) {
            values.put("setNumberSize", new Object[]{a0, a1});
            return this;
        }

        public Builder setNumberColor(int a0) {
            values.put("setNumberColor", new Object[]{a0});
            return this;
        }

        public Builder setNumberOffsetY(int a0) {
            values.put("setNumberOffsetY", new Object[]{a0});
            return this;
        }

        public Builder setNumberFieldWidth(int a0) {
            values.put("setNumberFieldWidth", new Object[]{a0});
            return this;
        }

        public Builder setNumberFieldHeight(int a0) {
            values.put("setNumberFieldHeight", new Object[]{a0});
            return this;
        }

        public Builder setNumberFieldBackgroundColor(int a0) {
            values.put("setNumberFieldBackgroundColor", new Object[]{a0});
            return this;
        }

        public Builder setLoginButtonBackground(String a0) {
            values.put("setLoginButtonBackground", new Object[]{a0});
            return this;
        }

        public Builder setLoginButtonText(String a0, int a1, int a2, boolean a3) {
            values.put("setLoginButtonText", new Object[]{a0, a1, a2, a3});
            return this;
        }

        public Builder setLoginButtonOffsetY(int a0) {
            values.put("setLoginButtonOffsetY", new Object[]{a0});
            return this;
        }

        public Builder setLoginButtonOffsetBottomY(int a0) {
            values.put("setLoginButtonOffsetBottomY", new Object[]{a0});
            return this;
        }

        public Builder setLoginButtonMargin(int a0, int a1) {
            values.put("setLoginButtonMargin", new Object[]{a0, a1});
            return this;
        }

        public Builder setLoginButtonSize(int a0, int a1) {
            values.put("setLoginButtonSize", new Object[]{a0, a1});
            return this;
        }

        public Builder setCheckTipText(String a0) {
            values.put("setCheckTipText", new Object[]{a0});
            return this;
        }

        public Builder setCheckBoxImages(String a0, String a1, int a2, int a3) {
            values.put("setCheckBoxImages", new Object[]{a0, a1, a2, a3});
            return this;
        }

        public Builder setPrivacyChecked(boolean a0) {
            values.put("setPrivacyChecked", new Object[]{a0});
            return this;
        }

        public Builder setPrivacyAlignment(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8) {
            values.put("setPrivacyAlignment", new Object[]{a0, a1, a2, a3, a4, a5, a6, a7, a8});
            return this;
        }

        public Builder setPrivacyText(int a0, int a1, int a2, boolean a3, boolean a4) {
            values.put("setPrivacyText", new Object[]{a0, a1, a2, a3, a4});
            return this;
        }

        public Builder setClauseColor(int a0, int a1) {
            values.put("setClauseColor", new Object[]{a0, a1});
            return this;
        }

        public Builder setPrivacyMargin(int a0, int a1) {
            values.put("setPrivacyMargin", new Object[]{a0, a1});
            return this;
        }

        public Builder setPrivacyOffsetY(int a0) {
            values.put("setPrivacyOffsetY", new Object[]{a0});
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int a0) {
            values.put("setPrivacyOffsetBottomY", new Object[]{a0});
            return this;
        }

        public Builder setCheckBoxLocation(int a0) {
            values.put("setCheckBoxLocation", new Object[]{a0});
            return this;
        }

        public Builder setPrivacyBookSymbol(boolean a0) {
            values.put("setPrivacyBookSymbol", new Object[]{a0});
            return this;
        }

        public Builder setAuthPageWindowMode(int a0) {
            values.put("setAuthPageWindowMode", new Object[]{a0});
            return this;
        }

        public Builder setAuthPageWindowOffset(int a0, int a1) {
            values.put("setAuthPageWindowOffset", new Object[]{a0, a1});
            return this;
        }

        public Builder setThemeId(int a0) {
            values.put("setThemeId", new Object[]{a0});
            return this;
        }

        public Builder setLoginClickListener(onekeylogin.LoginClickListener a0) {
            values.put("setLoginClickListener", new Object[]{a0});
            return this;
        }

        public Builder setBackPressedListener(BackPressedListener a0) {
            values.put("setBackPressedListener", new Object[]{a0});
            return this;
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(new LinkedHashMap<>(values));
        }
    }
}
