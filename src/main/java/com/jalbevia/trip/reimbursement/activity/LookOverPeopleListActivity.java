/*
 * Shows one labor-fee person's details as read-only rows. initView reads the order number and
 * person code from the launching intent and requests the person record. onSuccess turns the reply
 * into label/value rows followed by one image section per attachment group. Every row and section
 * is inflated and appended to the single container contentLayout, so the screen order is the order
 * of buildPersonPairs followed by the order of the image list. The loading dialog is closed on
 * both success and failure, and on failure nothing is added.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.reimbursement.BaseListAdapter;
import app.attachment.StaffDictionary;
import app.attachment.TitleBarHelper;
import app.loading.LoadingDialogHelper;
import app.reimbursement.navigation.MoneyMath;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.IndividLaborWagePersonImageAdapter;
import com.jalbevia.trip.reimbursement.bean.IndividLaborWagePersonImage;
import com.jalbevia.trip.reimbursement.bean.LaborPerson;
import com.jalbevia.trip.reimbursement.bean.LaborPersonReimImageVo;
import com.jalbevia.trip.reimbursement.bean.PersonDetailBean;
import com.jalbevia.trip.reimbursement.remote.AdvancePayModel;

import java.util.ArrayList;
import java.util.List;

import listener.ResultListener;

/**
 * 查看人员明细界面
 */
@SuppressLint("ResourceType")
public class LookOverPeopleListActivity extends BaseActivity implements ResultListener {

	/**
	 * Created in initView with this activity as its result listener, so replies arrive in
	 * onSuccess or onFailure.
	 */
	private AdvancePayModel payModel;
	/**
	 * Receives every info row and image section; it is looked up in initView before the request is
	 * sent.
	 */
	private LinearLayout contentLayout;
	private String orderNo = "";
	private String personCode = "";
	private String laborWageType = "0";

	@Override
	public int getLayoutId() {
		return R.layout.rts_activity_look_over_people_list;
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {

	}

	@Override
	protected void initStatusBar(){
		StatusBarHelper.setStatusBar(this);
	}

	@Override
	public void onSuccess(Object result, int type) {
		LoadingDialogHelper.dismiss();
		// Only a PersonDetailBean delivered for the default request code is rendered; any other
		// result type or code is ignored once the dialog is closed.
		if (type == AdvancePayModel.defaultCode && result instanceof PersonDetailBean) {
			PersonDetailBean bean = (PersonDetailBean) result;
			LaborPerson data = bean.getData();
			if (data != null) {
				// Text rows are appended before the image sections, so they appear above them.
				addInfoRows(buildPersonPairs(data));
				List<LaborPersonReimImageVo> laborPersonReimImageVoList = data.getLaborPersonReimImageVoList();
				if (laborPersonReimImageVoList != null && laborPersonReimImageVoList.size() > 0) {
					for (int i = 0; i < laborPersonReimImageVoList.size(); i++) {
						LaborPersonReimImageVo vo = laborPersonReimImageVoList.get(i);
						contentLayout.addView(createImageSection(vo));
					}
				}
			}
		}
	}

	@Override
	public void onFailure(int code, Object result) {
		// Failure only closes the loading dialog; the container stays empty.
		LoadingDialogHelper.dismiss();
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		TitleBarHelper.setTitle(this, "查看人员明细");

		contentLayout = findViewById(R.id.llLayout);
		Intent intent = getIntent();
		// getStringExtra returns null for a missing extra, so the empty-string initial values are
		// replaced, and those values go straight into the request.
		orderNo = intent.getStringExtra("xmlOrderNo");
		personCode = intent.getStringExtra("personCode");
		laborWageType = intent.getStringExtra("laborWageType");
		payModel = new AdvancePayModel(this);
		payModel.setResultListener(this);
		loadPersonDetail(orderNo, personCode);
	}

	private void loadPersonDetail(String orderNo, String personCode) {
		LoadingDialogHelper.show(this);
		payModel.getPersonDetail(AdvancePayModel.defaultCode, orderNo, personCode);
	}

	private List<Pair<String, String>> buildPersonPairs(LaborPerson person) {
		List<Pair<String, String>> rows = new ArrayList<>();
		// The person's own value, which shadows the field of the same name, picks the first two
		// labels. Only the exact string "1" selects the filing-form labels. Null, empty or any
		// other value, such as "0" or "2", selects the meeting labels; both cases read the same
		// meetNo and meetName getters.
		String laborWageType = person.getLaborWageType();
		if (TextUtils.isEmpty(laborWageType) || !laborWageType.equals("1")){
			rows.add(new Pair<>("会议编码：", person.getMeetNo()));
			rows.add(new Pair<>("会议名称：", person.getMeetName()));
		}else {
			rows.add(new Pair<>("备案表编码：", person.getMeetNo()));
			rows.add(new Pair<>("备案表名称：", person.getMeetName()));
		}


		rows.add(new Pair<>("姓名：", person.getName()));
		rows.add(new Pair<>("手机号码：", person.getTel()));
		rows.add(new Pair<>("证件号码：", person.getCertifNum()));
		rows.add(new Pair<>("人员类别：", person.getPersonTypeDesc()));
		// Code-valued fields are turned into display names through StaffDictionary, and amounts
		// are formatted with MoneyMath; the remaining fields are shown as returned.
		rows.add(new Pair<>("学历：", StaffDictionary.getEducationName(person.getForSchRecord())));
		rows.add(new Pair<>("职称等级：", StaffDictionary.getTitleLevelName(person.getTitleGrade())));
		rows.add(new Pair<>("专家级别：", StaffDictionary.getDegreeName(person.getExpertRank())));
		rows.add(new Pair<>("税前金额：", MoneyMath.formatAmount(person.getPreTaxAmount())));
		rows.add(new Pair<>("税金：", MoneyMath.formatAmount(person.getTaxes())));
		rows.add(new Pair<>("税后金额：", MoneyMath.formatAmount(person.getAfterTaxAmount())));
		rows.add(new Pair<>("计费单位：", person.getChargeUnitDesc()));
		rows.add(new Pair<>("单位数量：", person.getNumber()));
		rows.add(new Pair<>("所属公司：", person.getCompany()));
		rows.add(new Pair<>("项目类别：", person.getProjectType()));
		rows.add(new Pair<>("劳务费类别：", StaffDictionary.getStaffTypeName(person.getLaborWageCategory())));
		rows.add(new Pair<>("开户行：", person.getDepositBank()));
		rows.add(new Pair<>("开户地：", person.getOpenCity()));
		rows.add(new Pair<>("银行账号：", person.getBankCardNum()));
		rows.add(new Pair<>("开户名：", person.getAccountName()));
		return rows;
	}

	private void addInfoRows(List<Pair<String, String>> rows) {
		for (int i = 0; i < rows.size(); i++) {
			contentLayout.addView(createInfoRow(rows.get(i)));
		}
	}

	@SuppressLint("SetTextI18n")
	View createImageSection(LaborPersonReimImageVo vo) {
		// Builds one attachment group with the group label as its heading and, when the group has
		// images, a four-column grid of them filled through IndividLaborWagePersonImageAdapter.
		View view = LayoutInflater.from(this).inflate(R.layout.item_images, null);
		TextView tvName = view.findViewById(R.id.tvName);
		TextView tvEmpty = view.findViewById(R.id.tvEmpty);
		tvName.setText(vo.getLabel());
		List<IndividLaborWagePersonImage> individLaborWagePersonImageList = vo.getIndividLaborWagePersonImageList();
		RecyclerView rvRecyclerView = view.findViewById(R.id.rvRecyclerView);
		if (individLaborWagePersonImageList != null && individLaborWagePersonImageList.size() > 0) {
			tvEmpty.setVisibility(View.GONE);
			rvRecyclerView.setVisibility(View.VISIBLE);

			// Vertical scrolling is turned off so the grid does not scroll inside the page; with
			// four columns, 9 images lay out as rows of 4, 4 and 1.
			rvRecyclerView.setLayoutManager(new GridLayoutManager(this, 4) {
				@Override
				public boolean canScrollVertically() {
					return false;
				}
			});
			BaseListAdapter<IndividLaborWagePersonImage> adapter = new IndividLaborWagePersonImageAdapter(this);
			rvRecyclerView.setAdapter(adapter);
			adapter.addItems(individLaborWagePersonImageList);
		} else {
			// With a null or empty image list the grid is hidden and the heading is kept visible.
			tvName.setVisibility(View.VISIBLE);
			rvRecyclerView.setVisibility(View.GONE);
		}
		return view;
	}

	View createInfoRow(Pair<String, String> pair) {
		// Each row is inflated without a parent and attached by addInfoRows in list order.
		View view = LayoutInflater.from(this).inflate(R.layout.rts_item_look_over_people_list, null);
		TextView tvName = view.findViewById(R.id.tvName);
		TextView tvContent = view.findViewById(R.id.tvContent);
		tvName.setText(pair.first);
		tvContent.setText(pair.second);
		return view;
	}

}
