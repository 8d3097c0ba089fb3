package com.approvalflow.viewholder.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FlowUserInfoBean implements Serializable {
    private String userName;
    private String deptName;

    public String getUserName() {
        return userName;
    }

    public String getDeptName() {
        return deptName;
    }

}
