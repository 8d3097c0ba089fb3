/*
 * Shows a full-screen dialog on a transparent background with three actions: close, pick an image
 * from the gallery, or take a photo. Picking or capturing first dismisses this dialog. If the
 * needed permissions are already held, it then launches the system intent at once. Otherwise it
 * shows a prompt, and confirming that prompt requests the permissions through PermissionRequester.
 * The callback launches the intent only when all of them are granted, and shows a failure toast in
 * every other case. Results go to the host activity's onActivityResult, and the lifecycle and
 * click handlers also report to analytics tracking helpers.
 */
package com.android.sgcc.flightlib.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.android.sgcc.flightlib.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.evtevia.ui.dialog.IOSDialog;

import java.util.List;

import permission.PermissionCallback;
import permission.PermissionRequester;
import toast.ToastUtils2;

public class AttachmentPermissionDialogFragment extends DialogFragment {
	private TextView closeButton;
	private TextView storageButton;
	private TextView cameraButton;

	/**
	 * Request code for the gallery pick. It is read when the click or grant callback fires, so a
	 * value set before the user taps takes effect. The camera always uses 1, so the default of 3
	 * lets the host tell the two results apart.
	 */
	int requestCode = 3;

	public AttachmentPermissionDialogFragment() {}

	public static AttachmentPermissionDialogFragment newInstance() {
		return new AttachmentPermissionDialogFragment();
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}

	@Override
	public void onStart() {
		super.onStart();
		setupWindow();
	}

	/**
	 * Called from onStart, after the dialog exists. MATCH_PARENT in both directions plus a
	 * transparent window background lets the layout draw its own backdrop across the whole screen.
	 */
	protected void setupWindow() {
		Dialog dialog = getDialog();
		if (null != dialog) {
			int width = ViewGroup.LayoutParams.MATCH_PARENT;
			int height = ViewGroup.LayoutParams.MATCH_PARENT;
			dialog.getWindow().setLayout(width, height);
			dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The views are only cached here; onViewCreated attaches their listeners once the host
		// activity is known.
		View root = inflater.inflate(R.layout.fragment_attachment_permission_dialog, container, false);
		closeButton = root.findViewById(R.id.permission_dialog_close);
		storageButton = root.findViewById(R.id.permission_storage);
		cameraButton = root.findViewById(R.id.permission_camera);
		return root;
	}

	@SensorsDataInstrumented
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		FragmentActivity activity = getActivity();
		// Listeners are attached only while the fragment has an activity; with none, the buttons
		// do nothing. The activity captured here is later handed to the prompts and callbacks,
		// which run after this fragment has been dismissed.
		if (null != activity) {
			closeButton.setOnClickListener(v -> handleCloseClick(v));
			storageButton.setOnClickListener(v -> handleStorageClick(activity, v));
			cameraButton.setOnClickListener(v -> handleCameraClick(activity, v));
		}
		FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
	}

	@SensorsDataInstrumented
	private void handleCloseClick(View v) {
		dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * Only READ_EXTERNAL_STORAGE is checked for the gallery. When it is held the picker opens
	 * immediately, and the stored requestCode is used.
	 */
	@SensorsDataInstrumented
	private void handleStorageClick(FragmentActivity activity, View v) {
		dismiss();
		if (PermissionRequester.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
			openGallery(activity, requestCode);
		} else {
			IOSDialog iosDialog = new IOSDialog(activity);
			iosDialog.setTitle("提示");
			iosDialog.setMessageCentered("我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意");
			// Confirming starts the runtime request, and the storage callback opens the gallery if
			// it is granted.
			iosDialog.setPositiveButtonAndDismiss("确定", (dialog, which) -> handleGalleryConfirm(activity, dialog, which));
			iosDialog.setNegativeButtonWithLayout("取消", (dialog, which) -> handleStorageCancel(dialog, which));
			iosDialog.show();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * The camera needs both CAMERA and WRITE_EXTERNAL_STORAGE. The same array is passed on to the
	 * request, so the prompt asks for exactly what was checked.
	 */
	@SensorsDataInstrumented
	private void handleCameraClick(FragmentActivity activity, View v) {
		dismiss();
		String[] permissions = new String[]{
				Manifest.permission.CAMERA,
				Manifest.permission.WRITE_EXTERNAL_STORAGE
		};
		if (PermissionRequester.hasPermissions(activity, permissions)) {
			openCamera(activity);
		} else {
			IOSDialog iosDialog = new IOSDialog(activity);
			iosDialog.setTitle("提示");
			iosDialog.setMessageCentered("我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意");
			iosDialog.setPositiveButtonAndDismiss("确定", (dialog, which) -> handleMultiPermissionConfirm(activity, permissions, dialog, which));
			iosDialog.setNegativeButtonWithLayout("取消", (dialog, which) -> handleCameraCancel(dialog, which));
			iosDialog.show();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * The callback keeps a reference to this fragment so that requestCode is read at grant time,
	 * not when the prompt was shown.
	 */
	@SensorsDataInstrumented
	private void handleGalleryConfirm(FragmentActivity activity, DialogInterface dialog, int which) {
		PermissionRequester.request(activity)
				.permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
				.callback(new StoragePermissionCallback(this, activity));
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}

	@SensorsDataInstrumented
	private static void handleStorageCancel(DialogInterface dialog, int which) {
		dialog.dismiss();
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}

	@SensorsDataInstrumented
	private void handleMultiPermissionConfirm(FragmentActivity activity, String[] permissions,
											  DialogInterface dialog, int which) {
        PermissionRequester.request(activity)
                .permissions(permissions)
                .callback(new MultiPermissionCallback(this, activity));
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

	@SensorsDataInstrumented
	private static void handleCameraCancel(DialogInterface dialog, int which) {
		dialog.dismiss();
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}

	public static void openGallery(Activity activity, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Uses the fixed request code 1. Any exception, such as ActivityNotFoundException when no
	 * camera app exists, is printed and swallowed, so the user sees nothing happen.
	 */
	final void openCamera(Activity activity) {
		try {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			activity.startActivityForResult(intent, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This override and the three after it call the superclass and then forward the visibility
	 * change to the fragment tracking helper.
	 */
	@Override
	@SensorsDataInstrumented
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@Override
	@SensorsDataInstrumented
	public void onPause() {
		super.onPause();
		FragmentTrackHelper.trackFragmentPause(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onResume() {
		super.onResume();
		FragmentTrackHelper.trackFragmentResume(this);
	}

	@Override
	@SensorsDataInstrumented
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}

    /**
     * An onGranted call with all set to false means only some permissions were granted; it is
     * treated like a denial and shows the same failure toast.
     */
    private static class StoragePermissionCallback implements PermissionCallback {
        private final AttachmentPermissionDialogFragment mTarget;
        private final FragmentActivity mActivity;

        public StoragePermissionCallback(AttachmentPermissionDialogFragment target,
                                         FragmentActivity activity) {
            mTarget = target;
            mActivity = activity;
        }

        @Override
        public void onGranted(List<String> permissions, boolean all) {
            if (all) {
                openGallery(mActivity, mTarget.requestCode);
            } else {
                ToastUtils2.show("获取权限失败");
            }
        }

        @Override
        public void onDenied(List<String> permissions, boolean never) {
            ToastUtils2.show("获取权限失败");
        }
    }

	/**
	 * Same contract as the storage callback, except that a full grant opens the camera through the
	 * fragment's openCamera.
	 */
	private static class MultiPermissionCallback implements PermissionCallback {
        private final AttachmentPermissionDialogFragment mTarget;
        private final FragmentActivity mActivity;

        public MultiPermissionCallback(AttachmentPermissionDialogFragment target,
                                       FragmentActivity activity) {
            mTarget = target;
            mActivity = activity;
        }

        @Override
        public void onGranted(List<String> permissions, boolean all) {
            if (all) {
                mTarget.openCamera(mActivity);
            } else {
                ToastUtils2.show("获取权限失败");
            }
        }

        @Override
        public void onDenied(List<String> permissions, boolean never) {
            ToastUtils2.show("获取权限失败");
        }
    }
}
