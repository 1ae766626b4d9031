/*
 * Runs a photo pick-and-crop flow, or an activity launch that returns a result, from a headless
 * CropFragment added on top of the caller's activity. CropBuilder gathers options and copies them
 * into a CropHelper. startCrop or launchActivity then copies them into a CropFragmentArgs, whose
 * build hands that object to a new fragment. On attach, the fragment either starts the stored
 * Intent and forwards its result to the IntentResultHolder, or requests the permissions and then
 * opens the gallery, the camera or a source dialog through PhotoPickPresenter. It removes itself
 * after reporting a pick result, a permission outcome or a launched activity's result.
 */
package app.util3;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telvavan.yindui.base.activity.BaseActivity;

import java.io.File;
import java.util.List;

import app.callback.ApiObserver;
import app.lifecycle.AppActivityTracker;
import app.support.PermissionRequestHelper;
import app.task.PhotoPickContract;
import app.task.PhotoPickPresenter;
import com.telvavan.yindui.base.request.exception.ApiException;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * startCrop and launchActivity need a helper made by CropBuilder.build, the only place in this
 * code where activity is assigned.
 */
public class CropHelper {

    private BaseActivity activity;                  // act
    private String[] permissions;                   // 授权信息
    private int cropMode = 0;
    private boolean allowRotate = true;             // 旋转
    private boolean circleCrop;
    private int requestCode = 1;
    private boolean allowCrop;                      //是否可以自由裁剪
    private int aspectX = 1;                        // 裁剪比例
    private int aspectY = 1;                        // 裁剪比例

    public static final int REQUEST_CODE_FIRST = 19011;
    public static final int REQUEST_CODE_SECOND = 19022;
    /**
     * Key of the boolean that launchActivityWithSaveState puts into the bundle carried as the
     * route_data extra.
     */
    public static final String currentSaveKey = "UCropEntity_DATA_CURRENT_SAVE";

    /**
     * Starts the pick-and-crop path. The fragment gets no intent callback, so on attach it
     * requests the permissions. It is added to android.R.id.content but builds no view.
     * commitAllowingStateLoss lets this run after the activity has saved its state, where commit
     * would throw. Such a fragment is not restored, and a recreated one has no args and removes
     * itself.
     */
    public void startCrop(CropCallback cropCallback) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        CropFragment.CropFragmentArgs args = CropFragment.CropFragmentArgs.obtain();
        args.setCropMode(cropMode);
        args.setAllowRotate(allowRotate);
        args.setCircleCrop(circleCrop);
        args.setPermissions(permissions);
        args.setRequestCode(requestCode);
        args.setCropCallback(cropCallback);
        args.setAspectX(aspectX);
        args.setAspectY(aspectY);
        args.setAllowCrop(allowCrop);
        fragmentTransaction.add(android.R.id.content, args.build());
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The bundle is wrapped as the route_data extra, and the Intent is stored in the holder before
     * the fragment exists, because onAttach reads it back from the holder to start the activity.
     */
    public void launchActivity(Class cls, Bundle bundle, IntentResultHolder intentResultHolder) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("route_data", bundle);
        intentResultHolder.setIntent(intent);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        CropFragment.CropFragmentArgs args = CropFragment.CropFragmentArgs.obtain();
        args.setCropMode(cropMode);
        args.setAllowRotate(allowRotate);
        args.setCircleCrop(circleCrop);
        args.setPermissions(permissions);
        args.setRequestCode(requestCode);
        // Only the intent callback is set here, so onAttach takes the launch path. Aspect ratio,
        // allowCrop and the crop callback keep the CropFragmentArgs defaults.
        args.setIntentCallback(intentResultHolder);
        fragmentTransaction.add(android.R.id.content, args.build());
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void launchActivity(Class cls, IntentResultHolder intentResultHolder) {
        launchActivity(cls, new Bundle(), intentResultHolder);
    }

    public void launchActivityWithSaveState(Class cls, IntentResultHolder intentResultHolder) {
        launchActivityWithSaveState(cls, new Bundle(), intentResultHolder);
    }

    /**
     * Changes the caller's bundle in place by marking it with currentSaveKey, then launches
     * exactly as launchActivity does.
     */
    public void launchActivityWithSaveState(Class cls, Bundle bundle, IntentResultHolder intentResultHolder) {
        bundle.putBoolean(currentSaveKey, true);
        launchActivity(cls, bundle, intentResultHolder);
    }

    /**
     * Apart from permissions, options are set by assigning these public fields directly before
     * build. Defaults are aspect 1:1 and rotation allowed, with circleCrop and allowCrop false and
     * cropMode and requestCode 0.
     */
    public static class CropBuilder {

        public boolean allowCrop;
        private BaseActivity activity;
        private String[] permissions;
        public int cropMode = 0;
        public boolean allowRotate = true;
        public int aspectX = 1;
        public int aspectY = 1;
        public boolean circleCrop;
        public int requestCode;

        private CropBuilder(BaseActivity activity) {
            this.activity = activity;
        }

        /**
         * 当前activity
         */
        public static CropBuilder forCurrentActivity() {
            // The tracked current activity must be a BaseActivity or this cast throws
            // ClassCastException. A null current activity passes through and leaves the builder
            // without an activity.
            BaseActivity topActivity = (BaseActivity) AppActivityTracker.getInstance().getCurrentActivity();
            return new CropBuilder(topActivity);
        }

        /**
         * 指定activity
         */
        public static CropBuilder forActivity(BaseActivity activity) {
            if (activity == null) {
                activity = (BaseActivity) AppActivityTracker.getInstance().getCurrentActivity();
            }
            return new CropBuilder(activity);
        }


        /**
         * Stored as given. The same array reaches CropFragment, which requests these permissions
         * before a pick and checks them again after the settings page.
         */
        public CropBuilder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * Every field is copied, so the helper's own defaults are always replaced. A
         * requestCode never set on the builder arrives as 0.
         */
        public CropHelper build() {
            CropHelper helper = new CropHelper();
            helper.activity = activity;
            helper.permissions = permissions;
            helper.cropMode = cropMode;
            helper.allowRotate = allowRotate;
            helper.circleCrop = circleCrop;
            helper.requestCode = requestCode;
            helper.aspectX = aspectX;
            helper.aspectY = aspectY;
            helper.allowCrop = allowCrop;
            return helper;
        }

    }


    /**
     * 剪裁回调
     */
    public static abstract class CropCallbackAdapter implements CropCallback {

        /**
         * onError and onSuccess do nothing by default. Subclasses must implement onFailure and
         * onGranted, which CropFragment calls instead of onError for permission outcomes.
         */
        @Override
        public void onError(Throwable e) {

        }


        public abstract void onFailure(Throwable e);

        public abstract void onGranted();

        @Override
        public void onSuccess(File file) {

        }
    }

    /**
     * 剪裁回调
     */
    public interface CropCallback {
        /**
         * Called from onPickSuccess with the file reported by the presenter.
         */
        void onSuccess(File file);

        /**
         * Receives the picker's failure message wrapped in an Exception. It also receives
         * permission denial when the callback is not a CropCallbackAdapter.
         */
        void onError(Throwable e);
    }

    /**
     * 保存待启动的 Intent，并接收其返回结果
     */
    public static abstract class IntentResultHolder {
        /**
         * Set by launchActivity and read in onAttach as the Intent to start for a result.
         */
        private Intent intent;

        /**
         * Called only for RESULT_OK, with an empty Intent when the activity returned no data.
         * Other result codes give no call, though the fragment still removes itself.
         */
        public abstract void onResult(Intent data);


        public Intent getIntent() {
            return this.intent;
        }

        void setIntent(Intent intent2) {
            this.intent = intent2;
        }
    }


    /**
     * Runs one request, then removes itself. Its settings come from a CropFragmentArgs held in a
     * field rather than from fragment arguments, so a fragment recreated by the system has none
     * and onAttach removes it at once.
     */
    public static class CropFragment extends Fragment implements PhotoPickContract.View,
            EasyPermissions.RationaleCallbacks {
        private PhotoPickPresenter pickHelper;
        private CropFragmentArgs args;
        private CropCallback cropCallback;
        private String[] permissions;
        private int requestCode;
        private PermissionRequestHelper permissionHandler;
        private IntentResultHolder callback;

        public static CropFragment newInstance() {
            return new CropFragment();
        }

        /**
         * Clearing args first means that a later attach of this instance ends at once in onAttach.
         * Without an activity, only args is cleared and nothing is removed from a fragment
         * manager.
         */
        private void removeSelf() {
            args = null;
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        private void setArgs(CropFragmentArgs args) {
            this.args = args;
        }

        /**
         * Returns true when the fragment was started for an IntentResultHolder, so such results
         * never reach the presenter. For example, RESULT_CANCELED gives no onResult call, but the
         * fragment is still removed and true is returned.
         */
        private boolean handleResult(int resultCode, Intent data, IntentResultHolder callback) {
            if (callback != null) {
                if (resultCode == Activity.RESULT_OK) {
                    callback.onResult(data == null ? new Intent() : data);
                }
                removeSelf();
                return true;
            }
            return false;
        }

        private void initFromArgs() {
            pickHelper = new PhotoPickPresenter(this);
            // The helper answers success once every permission is held, and an error when one is
            // refused without a settings dialog being offered.
            permissionHandler = new PermissionRequestHelper(new ApiObserver<List<String>>() {
                @Override
                public void onSuccess(List<String> granted) {
                    onPermissionGranted();
                }

                @Override
                public void onApiError(ApiException e) {
                    onPermissionDenied();
                }
            });
            // Crop options reach the presenter before anything is opened, because
            // onPermissionGranted may use pickHelper as soon as permissions are granted.
            pickHelper.setCircleCrop(args.isCircleCrop());
            pickHelper.setCropMode(args.getCropMode());
            pickHelper.setAllowRotate(args.isAllowRotate());
            pickHelper.setAspectX(args.getAspectX());
            pickHelper.setAspectY(args.getAspectY());
            pickHelper.setAllowCrop(args.isAllowCrop());
            callback = args.getIntentCallback();
            cropCallback = args.getCropCallback();
            permissions = args.getPermissions();
            // The request code picks the source. REQUEST_CODE_FIRST opens the gallery
            // and REQUEST_CODE_SECOND the camera. Any other value, including the builder's default
            // of 0, shows PhotoSourceDialog.
            requestCode = args.getRequestCode();
        }


        /**
         * On presenter success, the file goes to the crop callback and the fragment removes
         * itself, ending the flow.
         */
        @Override
        public void onPickSuccess(File file) {
            cropCallback.onSuccess(file);
            removeSelf();
        }


        @Override
        public void onPickFailed(String errorMsg) {
            cropCallback.onError(new Exception(errorMsg));
            removeSelf();
        }

        @Override
        public void onRationaleDenied(int requestCode) {
            Logger.d("PermissionContract_", "权限功能描述弹窗被拒绝：onRationaleDenied");
            onPermissionDenied();
        }

        /**
         * A CropCallbackAdapter gets onFailure and any other callback gets onError, both with the
         * same message. The fragment is removed either way.
         */
        public void onPermissionDenied() {
            if (this.cropCallback instanceof CropCallbackAdapter) {
                ((CropCallbackAdapter) this.cropCallback).onFailure(new Exception("获取权限失败"));
            } else {

                this.cropCallback.onError(new Exception("获取权限失败"));
            }
            removeSelf();
        }

        public void onPermissionGranted() {
            // For a CropCallbackAdapter, the flow stops once permissions are granted: onGranted is
            // called and no gallery, camera or dialog opens.
            if (this.cropCallback instanceof CropCallbackAdapter) {
                ((CropCallbackAdapter) this.cropCallback).onGranted();
                removeSelf();
                return;
            }
            // permissionHandler is set only in initFromArgs, so null means the fragment never
            // initialised and nothing is opened.
            if (permissionHandler == null) {
                return;
            }
            if (requestCode == REQUEST_CODE_FIRST) {
                pickHelper.openGallery(this);
            } else if (requestCode == REQUEST_CODE_SECOND) {
                pickHelper.openCamera(this);
            } else {
                AppUtils.showImageSourceDialog(this, pickHelper);
            }
        }


        @Override
        public void onRationaleAccepted(int requestCode) {

        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Launch-path results are consumed here, whatever their request code.
            if (handleResult(resultCode, data, callback)) return;
            if (pickHelper == null) return;
            // Only RESULT_OK results are passed to the presenter. A cancelled pick goes no
            // further, and the fragment stays attached.
            if (resultCode == Activity.RESULT_OK) {
                pickHelper.onActivityResult(this, requestCode, resultCode, data);
            }
            // Checked outside the RESULT_OK test because the return from the settings page is
            // judged by the permission state, read afresh, and not by the result code.
            if (requestCode == PermissionRequestHelper.REQUEST_SETTINGS_CODE) {
                onSettingsResult();
            }

        }

        @Override
        public void onAttach(@NonNull Context context) {
            super.onAttach(context);
            // args is null for a fragment not made by CropFragmentArgs.build, including one
            // recreated by the system, and for one that has already removed itself.
            if (args == null) {
                removeSelf();
                return;
            }
            initFromArgs();
            if (callback != null) {
                // The request code is the current time cut to 16 unsigned bits. Results are routed
                // by whether callback is set, not by this value.
                startActivityForResult(callback.getIntent(), (char) System.currentTimeMillis());
                return;
            }
            // The outcome comes back through onRequestPermissionsResult or onRationaleDenied and
            // ends in onPermissionGranted or onPermissionDenied.
            permissionHandler.requestPermissions(this, permissions);
        }

        /**
         * Back from the app's system settings page, opened after a permanent refusal: the flow
         * goes on when every permission is now held and fails otherwise.
         */
        private void onSettingsResult() {
            // Without permissions or a context, the result is ignored and the fragment stays
            // attached.
            if (permissions == null || getContext() == null) {
                return;
            }
            if (EasyPermissions.hasPermissions(getContext(), permissions)) {
                onPermissionGranted();
            } else {
                onPermissionDenied();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (permissionHandler == null) {
                return;
            }
            Logger.d("PermissionContract_", "onRequestPermissionsResult");
            // EasyPermissions dispatches the outcome to permissionHandler, passed here as the
            // receiver.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionHandler);
        }


        @Override
        public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
            // Guards the launch in onAttach: without a host activity, the Intent is not started
            // and only args is cleared.
            if (getActivity() == null) {
                removeSelf();
                return;
            }
            super.startActivityForResult(intent, requestCode, options);
        }

        /**
         * 剪裁参数
         */
        public static class CropFragmentArgs {
            private boolean circleCrop;
            private int cropMode = 0;
            /**
             * 是否能旋转图片
             */
            private boolean allowRotate = true;
            /**
             * Set only by launchActivity; when it is non-null, onAttach takes the launch path.
             */
            private IntentResultHolder intentCallback;
            private CropCallback cropCallback;
            /**
             * 权限
             */
            private String[] permissions;
            private int requestCode;
            /**
             * 是否可以自由裁切
             */
            private boolean allowCrop;
            /**
             * aspectX
             */
            private int aspectX = 1;
            /**
             * aspectY
             */
            private int aspectY = 1;


            private CropFragmentArgs() {
            }

            public static CropFragmentArgs obtain() {
                return new CropFragmentArgs();
            }

            public boolean isCircleCrop() {
                return circleCrop;
            }

            public void setCircleCrop(boolean circleCrop) {
                this.circleCrop = circleCrop;
            }


            /**
             * Hands this object itself to the fragment, so changing it after build changes what
             * onAttach reads.
             */
            public CropFragment build() {
                CropFragment fragment = CropFragment.newInstance();
                fragment.setArgs(this);
                return fragment;
            }

            public int getCropMode() {
                return cropMode;
            }

            public void setCropMode(int cropMode) {
                this.cropMode = cropMode;
            }

            public boolean isAllowRotate() {
                return allowRotate;
            }

            public void setAllowRotate(boolean allowRotate) {
                this.allowRotate = allowRotate;
            }

            public IntentResultHolder getIntentCallback() {
                return intentCallback;
            }

            public void setIntentCallback(IntentResultHolder intentCallback) {
                this.intentCallback = intentCallback;
            }

            public String[] getPermissions() {
                return permissions;
            }

            public void setPermissions(String[] permissions) {
                this.permissions = permissions;
            }

            public int getRequestCode() {
                return requestCode;
            }

            public void setRequestCode(int requestCode) {
                this.requestCode = requestCode;
            }

            public CropCallback getCropCallback() {
                return cropCallback;
            }

            public void setCropCallback(CropCallback cropCallback) {
                this.cropCallback = cropCallback;
            }

            public int getAspectX() {
                return aspectX;
            }

            public void setAspectX(int aspectX) {
                this.aspectX = aspectX;
            }

            public int getAspectY() {
                return aspectY;
            }

            public void setAspectY(int aspectY) {
                this.aspectY = aspectY;
            }

            public boolean isAllowCrop() {
                return allowCrop;
            }

            public void setAllowCrop(boolean allowCrop) {
                this.allowCrop = allowCrop;
            }
        }
    }

}
