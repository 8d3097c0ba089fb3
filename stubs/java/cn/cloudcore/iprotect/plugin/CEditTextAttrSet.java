// Stand-in for the cloudcore iprotect secure keyboard's CEditTextAttrSet: the settings of a secure input field.
package cn.cloudcore.iprotect.plugin;

public class CEditTextAttrSet {
    public String name;
    public char maskChar = '*';
    public boolean kbdRandom;
    public boolean kbdVibrator;
    public int softkbdType;
    public int softkbdStype;
    public int softkbdView;
    public int softkbdMode;
    public int contentType;
    public boolean clearWhenOpenKbd;
    public int maxLength = 20;
    public int minLength;
    public int finishMode;
    public int textColor;
}
