/*
 * Drives the invite-friends screen. It shows the stored promotion code, redeems a code the player
 * enters, copies the code to the clipboard and shares it through a fixed set of messaging and
 * social apps. A redeem response either reports success or is passed to handleRedeemError, which
 * maps backend error codes to dialogs. The list of share targets comes from intersecting the
 * installed applications with sharePackages and is pushed to the view.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.ClipboardManager;

import com.google.gson.JsonObject;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.ErrorBody;
import com.torrifen.app.mainviews.InviteFriendsView;
import com.talratro.trumpet.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class InviteFriendsPresenter extends ViewPresenter<InviteFriendsView> {
  /**
   * Package names that may appear as share targets. A list from Arrays.asList is fixed-size, and
   * contains() does a linear scan.
   */
  private final List<String> sharePackages = Arrays.asList(
      "com.facebook.katana",
      "com.google.android.talk",
      "com.snapchat.android",
      "com.facebook.orca",
      "com.skype.raider",
      "com.viber.voip",
      "com.whatsapp",
      "com.google.android.apps.plus",
      "com.google.android.gm",
      "com.twitter.android",
      "com.facebook.android");

  public InviteFriendsPresenter(InviteFriendsView view) {
    super(view);
  }

  public void showPromotionCode() {
    view.setCode(PreferenceStore.getString(PreferenceKey.PROMOTION_CODE));
  }

  /**
   * Returns false only when detached. Otherwise it returns true as soon as the request is sent,
   * before the redeem result is known.
   */
  public boolean redeemCode() {
    feedback.trackEvent("code", "redeem");

    if (isDetached()) {
      return false;
    }

    view.showProgressDialog();

    String code = view.getEnteredCode();

    accountApi.fetchPlayerData(code, new Callback<BaseResponse<JsonObject>>() {

      @Override
      public void success(BaseResponse<JsonObject> jsonObject, Response response) {
        onRedeemSuccess(jsonObject, response);
      }


      public void onRedeemSuccess(BaseResponse<JsonObject> jsonObject, Response response) {
        if (!isDetached()) {
          view.hideProgressDialog();
          view.showDialog(AppUtils.getString(R.string.alert_title_success), AppUtils.getString(R.string.alert_message_code_redeem_successful));

          view.clearEnteredCode();
        }
      }

      @Override
      public void failure(RetrofitError error) {
        if (!isDetached()) {
          view.hideProgressDialog();
          handleRedeemError(error);
        }
      }
    });
    return true;
  }

  /**
   * Only backend errors with one of the four known codes get a specific message. INVALID_CODE
   * shows the server's own message. Any other backend code, and any network error, falls back to
   * showError.
   */
  void handleRedeemError(RetrofitError error) {
    if (isBackendError(error)) {
      ErrorBody errorBody = getErrorBody(error);
      String landlordErrorCode = errorBody.getMeta().getLandlordErrorCode();
      if ("INVALID_CODE".equals(landlordErrorCode)) {
        String message = errorBody.getMeta().getMessage();
        view.showDialog(AppUtils.getString(R.string.alert_title_ooops), message);
      } else if ("ALREADY_REDEEMED".equals(landlordErrorCode)) {
        view.showDialog(AppUtils.getString(R.string.alert_title_ooops), AppUtils.getString(R.string.alert_message_code_redeemed));
      } else if ("BONUS_REDEEMED".equals(landlordErrorCode)) {
        view.showDialog(AppUtils.getString(R.string.alert_title_ooops), AppUtils.getString(R.string.alert_message_code_redeem_already_done));
      } else if ("REDEEMING_ANONYMOUS_CODE".equals(landlordErrorCode)) {
        AppDialogs.showGuestAccountDialog(view.getContext());
      } else {
        showError(error);
      }
    } else {
      showError(error);
    }
  }

  public boolean copyCode() {
    feedback.trackEvent("code", "copy");

    if (isDetached()) {
      return false;
    }
    String clipboardText = view.getCode();

    //noinspection deprecation
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
      ClipboardManager oldClipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
      oldClipboard.setText(clipboardText);
    } else {
      android.content.ClipboardManager clipboardNew = (android.content.ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
      android.content.ClipData newClip = ClipData.newPlainText("landlordCode", clipboardText);

      clipboardNew.setPrimaryClip(newClip);
    }

    MessageView.ToastLength duration = MessageView.ToastLength.LENGTH_SHORT;
    view.showToast(R.string.alert_message_code_copied, duration);

    return true;
  }

  /**
   * Keeps the installed apps whose package name is in sharePackages, in the order the
   * PackageManager returned them. For example, an installed list of [a, com.whatsapp, b] yields
   * [com.whatsapp].
   */
  public List<ApplicationInfo> findShareApps() {
    List<ApplicationInfo> allApplications = getInstalledApps(); // Returns a list of application packages
    List<ApplicationInfo> shareApplications = new ArrayList<>();

    for (ApplicationInfo application : allApplications) {
      final String packageName = application.packageName;
      if (sharePackages.contains(packageName)) {
        shareApplications.add(application);
      }
    }
    view.populateApps(shareApplications);
    return shareApplications;
  }

  /**
   * Protected so the list of installed apps can be overridden without a PackageManager.
   */
  @SuppressWarnings("WeakerAccess")
  protected List<ApplicationInfo> getInstalledApps() {
    PackageManager pm = view.getContext().getPackageManager();
    return pm.getInstalledApplications(PackageManager.GET_META_DATA);
  }

  public boolean shareCodeTo(String packageName) {
    feedback.trackEvent("codeShare", packageName);

    if (isDetached()) {
      return false;
    }

    // Aims ACTION_SEND at one package. If that app cannot take the intent, or the context is not
    // an Activity, the exception is caught and printed, and the method still returns true.
    try {
      Activity activity = (Activity) view.getContext();
      Intent shareIntent = new Intent();
      shareIntent.setPackage(packageName);
      shareIntent.setAction(Intent.ACTION_SEND);
      shareIntent.setType("text/plain");
      shareIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.getFormattedString(R.string.invite_friend_message, view.getCode()));
      activity.startActivity(shareIntent);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }
}
