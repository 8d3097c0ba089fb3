/*
 * BaseBean response whose data is a flat list of question and answer pairs, both strings. The
 * QuestionListBean nested in DataBean declares no fields and is not the type of any field here.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class QuesListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public static class QuestionListBean implements Serializable {

        }
    }
}
