package com.jalbevia.trip.reimbursement.bean

/**
 * budgetItemFlag is an Int, not Boolean: 0 or 1. A monomer code of 8 characters spans two layers.
 */
data class WbsCode(
        var wbs_code: String,            //WBS号
        var wbs_desc: String,            //WBS名称
        var monomer_wbs_code: String,   // 检查层工程项目号（每4个字符为一层工程）
        var monomer_wbs_desc: String,   // 检查层工程名称
        var project_code: String,        // 项目号
        var project_desc: String,        //  项目名称
        var manager_id: String,     // 项目经理ID
        var managerName: String,     // 项目经理姓名
        var budgetItemFlag:Int  // 0 非预算科目 ， 1 预算科目
)
