/*
 * Turns numeric string codes from staff records into Chinese display labels for education, degree,
 * title level and staff type. Each lookup returns "" for null or empty input and a fixed fallback
 * label for any code outside its cases.
 */
package app.attachment;

import android.text.TextUtils;

public class StaffDictionary {

    /**
     * Codes "1" to "4" map to doctorate, master's, bachelor's and junior college. Any other
     * non-empty code is shown as high school or below.
     */
    public static String getEducationName(String education){
        if(TextUtils.isEmpty(education)){
            return "";
        }
        switch (education){
            case "1":
                return "博士研究生";
            case "2":
                return "硕士研究生";
            case "3":
                return "本科";
            case "4":
                return "专科";
        }
        return "高中及以下";
    }

    public static String getDegreeName(String degree){
        if(TextUtils.isEmpty(degree)){
            return "";
        }
        switch (degree){
            case "1":
                return "院士";
            case "2":
                return "知名专家";
            case "3":
                return "正高级 ";
            case "4":
                return "副高级";
        }
        return "其他";
    }

    /**
     * Codes run from "1" to "6". An unknown code gives the label for "other".
     */
    public static String getTitleLevelName(String level){
        if(TextUtils.isEmpty(level)){
            return "";
        }
        switch (level){
            case "1":
                return "正高级";
            case "2":
                return "副高级";
            case "3":
                return "中级 ";
            case "4":
                return "助理级";
            case "5":
                return "技师";
            case "6":
                return "高级技师";
        }
        return "其他";
    }

    /**
     * Codes run from "1" to "8". Unknown codes fall back to an "other labour" label.
     */
    public static String getStaffTypeName(String type){
        if(TextUtils.isEmpty(type)){
            return "";
        }
        switch (type){
            case "1":
                return "专家";
            case "2":
                return "技术支持人员";
            case "3":
                return "咨询顾问";
            case "4":
                return "其他劳务人员";
            case "5":
                return "临时用工";
            case "6":
                return "实习学生";
            case "7":
                return "讲师";
            case "8":
                return "在读研究生";
        }
        return "其他劳务人";
    }
}
