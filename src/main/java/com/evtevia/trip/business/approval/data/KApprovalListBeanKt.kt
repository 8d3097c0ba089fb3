/*
 * Converts a reimbursement item into a JSON string or into an ApplyListBean.DataBean.ResultBean,
 * so the same record can go to code that expects either form. Both functions first replace null
 * fields with defaults: 0 for dates and ids, an empty string for text, and false for
 * noReimbursement. Neither function copies reason.
 */
@file:JvmName("KApprovalListBeanKt")

package com.evtevia.trip.business.approval.data

import com.daltaza.fkb.saas.android.bean.ApplyListBean

import org.json.JSONObject

import app.ext.putBoolean
import app.ext.putInt
import app.ext.putLong
import app.ext.putObject

/**
 * The JSON keys match the property names except for orderNo, which is written under "orderNumber".
 * For example, an item with orderNo "A1" and no startDate gives "orderNumber":"A1" and
 * "startDate":0.
 */
fun KApprovalReimbursementItemBean.toJsonStr(): String {
    val startDate = startDate ?: 0L
    val endDate = endDate ?: 0L
    val travelCityName = travelCityName ?: ""
    val proposerId = proposerId ?: 0
    val proposerName = proposerName ?: ""
    val accompanyId = accompanyId ?: ""
    val accompanyName = accompanyName ?: ""
    val orderNo = orderNo ?: ""
    val noReimbursement = noReimbursement ?: false
    val isRelation = isRelation ?: 0
    val trainingCourseNumber = trainingCourseNumber ?: ""
    return JSONObject().apply {
        putLong("startDate", startDate)
        putLong("endDate", endDate)
        putObject("travelCityName", travelCityName)
        putInt("proposerId", proposerId)
        putObject("proposerName", proposerName)
        putObject("accompanyId", accompanyId)
        putObject("accompanyName", accompanyName)
        putObject("orderNumber", orderNo)
        putBoolean("noReimbursement", noReimbursement)
        putInt("isRelation", isRelation)
        putObject("trainingCourseNumber", trainingCourseNumber)
    }.toString()
}

/**
 * Builds a new ResultBean through its setters. Unlike toJsonStr, trainingCourseNumber is passed
 * through with no default, so a null there reaches setTrainingCourseNumber as null.
 */
fun KApprovalReimbursementItemBean.toApplyListResultBean(): ApplyListBean.DataBean.ResultBean {
    val bean = ApplyListBean.DataBean.ResultBean()
    val startDate = startDate ?: 0L
    val endDate = endDate ?: 0L
    val travelCityName = travelCityName ?: ""
    val proposerId = proposerId ?: 0
    val proposerName = proposerName ?: ""
    val accompanyId = accompanyId ?: ""
    val accompanyName = accompanyName ?: ""
    val orderNumber = orderNo ?: ""
    val noReimbursement = noReimbursement ?: false
    val isRelation = isRelation ?: 0
    val trainingCourseNumber = trainingCourseNumber
    bean.apply {
        setStartDate(startDate)
        setEndDate(endDate)
        setTravelCityName(travelCityName)
        setProposerId(proposerId)
        setProposerName(proposerName)
        setAccompanyId(accompanyId)
        setAccompanyName(accompanyName)
        setOrderNo(orderNumber)
        setNoReimbursement(noReimbursement)
        setIsRelation(isRelation)
        setTrainingCourseNumber(trainingCourseNumber)
    }
    return bean
}
