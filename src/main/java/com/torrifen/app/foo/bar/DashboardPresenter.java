/*
 * Handles the dashboard's user actions and keeps the dashboard's player data up to date. It
 * requests player info and bank prices, and it confirms and submits skill purchases, boosts and
 * storage refills. Confirmations go through AlertDialogActivity dialogs whose Runnables start the
 * network call. Results are either applied to the view or posted on the shared EventBus for other
 * listeners. Every callback checks isDetached() before touching the view, because responses can
 * arrive after the view is gone.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.backend.models.helpermodels.BoostPrice;
import com.torrifen.app.backend.models.helpermodels.ErrorBody;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.mainviews.DashboardViewPager;
import com.talratro.trumpet.R;

import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DashboardPresenter extends ViewPresenter<DashboardViewPager> {
  public DashboardPresenter(@NonNull DashboardViewPager view) {
    super(view);
  }

  /**
   * Sends two independent requests. Only the player info response updates the view and hides the
   * loading view. Bank prices go to the event bus. Pass refresh=true for a refresh, which enables
   * the tutorial check and the view's tutorial update.
   */
  public void refreshPlayerInfo(final boolean refresh) {
    accountApi.fetchPlayerInfo(new Callback<PlayerInfoModel>() {
      @Override
      public void success(PlayerInfoModel playerInfoModel, Response response) {
        onPlayerInfoLoaded(playerInfoModel, response);
      }

      public void onPlayerInfoLoaded(PlayerInfoModel model, Response response) {
        if (isDetached()) {
          return;
        }

        if (refresh) {
          // A stored level of 0, a server level above 1 and an unset tutorial status together mark
          // a player whose progress was not recorded locally. The status is then set to 100 so the
          // tutorial is treated as finished. For example, a reinstall with the server at level 3
          // sets it.
          if ((PreferenceStore.getLong(PreferenceKey.CURRENT_LEVEL) == 0)
              && (model.getLevel().getCurrentLevel() > 1)
              && (PreferenceStore.getLong(PreferenceKey.TUTORIAL_STATUS) == 0)) {
            PreferenceStore.putLong(PreferenceKey.TUTORIAL_STATUS, 100);
          }
          view.updateTutorial();
        }

        //Show Player info on Fragments
        view.setFragmentsPlayerInfo(model);

        //Enable all fragments
        view.setFragmentsEnabled(true);

        //Set Busy False
        view.setFragmentsBusy(false);

        //Hide Loading View
        view.hideLoading();
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        if (isDetached()) {
          return;
        }
        //Set Busy False
        view.setFragmentsBusy(false);
        // handleError
        showError(retrofitError);

        //Hide Loading View
        view.hideLoading();
      }
    });
    // Sent in parallel with the player info request. Its result never touches the view, so it
    // needs no detach check and does not affect the loading view.
    propertyApi.fetchBankPriceList(new Callback<List<BankPrice>>() {
      @Override
      public void success(List<BankPrice> bankPrices, Response response) {
        onBankPricesLoaded(bankPrices, response);
      }

      public void onBankPricesLoaded(List<BankPrice> bankPrices, Response response) {
        EventBus.getInstance().post(new BankPriceRefills(bankPrices));
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        EventBus.getInstance().post(retrofitError);
      }
    });
  }

  /**
   * The parameter view shadows the presenter's view field, so the field is reached as this.view.
   * Returns false only when the tutorial button is clicked after the presenter has detached.
   */
  public boolean onActionClick(View view) {
    Context context = view.getContext();
    switch (view.getId()) {
      case R.id.tutorialButton:
        // Only a tutorial status below 100 counts as the first tutorial purchase. The status is
        // never set to 100 here, so it stays below 100 until other code updates it.
        if (PreferenceStore.getLong(PreferenceKey.TUTORIAL_STATUS) < 100) {
          feedback.trackAction("buyProperties");

          EventBus.getInstance().post(new CountHolder2(2));
        }
        // The tracking and the event above happen even when detached. Only hiding the tutorial
        // needs the view.
        if (isDetached()) {
          return false;
        }
        this.view.hideTutorial();
        break;
      case R.id.dashboard_button_buy_coins:
        feedback.trackAction("buyCoins");

        IntentFactory.openBank(context);
        break;
      case R.id.skill_buy_cost:
        // The clicked view carries the skill and its cost as tags. These come from whatever code
        // built the view.
        Skill skill = (Skill) view.getTag(R.string.position_tag);
        Long cost = (Long) view.getTag(R.string.cost_tag);
        showSkillConfirm(skill, cost);
        break;
      case R.id.boost_50_24h:
        showBoostConfirm(view, BoostPrice.TYPE.DAY);
        break;
      case R.id.boost_50_7_days:
        showBoostConfirm(view, BoostPrice.TYPE.WEEK);
        break;
      default:
        feedback.trackEvent("Unknown action", String.valueOf(view.getId()));
        Toast.makeText(view.getContext(), "Unknown action " + view.getId(), Toast.LENGTH_LONG).show();
    }
    return true;
  }

  private Activity getActivity() {
    return (Activity) view.getContext();
  }

  public Dialog showSkillConfirm(final Skill skill, final Long cost) {
    feedback.trackEventWithValue("buySkill", "confirm", skill.name().toLowerCase(), cost);

    return AlertDialogActivity.showConfirmDialog(getActivity(), new Runnable() {
      @Override
      public void run() {
        buySkill(skill, cost);
      }
    }, R.string.alert_skill_confirmation, skill.getName().toUpperCase(), cost);
  }

  /**
   * Returns true as soon as the request is sent, not when it succeeds. On success,
   * refreshPlayerInfo(false) reloads the data without running the tutorial check.
   */
  final boolean buySkill(final Skill skill, final Long cost) {
    final String skillName = skill.name().toLowerCase(Locale.ENGLISH);
    feedback.trackEventWithValue("buySkill", "buy", skillName, cost);

    if (isDetached()) {
      return false;
    }

    view.showProgressDialog();

    accountApi.submitPlayerAction(skillName, new Callback<Object>() {
      @Override
      public void success(Object o, Response response) {
        if (isDetached()) {
          return;
        }
        //reload Data
        refreshPlayerInfo(false);
        //Hide Progress Dialog
        view.hideProgressDialog();
      }

      @Override
      public void failure(RetrofitError error) {
        if (isDetached()) {
          return;
        }
        //Hide Progress Dialog
        view.hideProgressDialog();

        // Backend errors are checked for a coin shortage. Any other failure shows the general error.
        if (isBackendError(error)) {
          ErrorBody errorBody = getErrorBody(error);
          String landlordErrorCode = errorBody.getMeta().getLandlordErrorCode();

          // NOT_ENOUGH_COINS is the only backend code handled specially. It opens the bank dialog
          // instead of the general error.
          if ("NOT_ENOUGH_COINS".equals(landlordErrorCode)) {
            String message = AppUtils.getString(R.string.alert_message_not_enough_coins);
            view.showBankDialog(message);
          } else {
            showError(error);
          }
        } else {
          showError(error);
        }
      }
    });

    return true;
  }

  private Dialog showBoostConfirm(final View view, final BoostPrice.TYPE type) {
    // The cost tag is cast to Long and unboxed, so the tagged view must hold a Long under
    // R.string.cost_tag.
    final long cost = (Long) view.getTag(R.string.cost_tag);
    feedback.trackEventWithValue("boost", "confirm", type.toString(), cost);

    if (isDetached()) {
      return null;
    }

    String message = type.getConfirmationMessage(view.getContext(), cost);

    Runnable confirmAction = new Runnable() {
      @Override
      public void run() {
        feedback.trackEventWithValue("boost", "buy", type.toString(), cost);

        // Qualified with the outer class because the parameter view shadows the presenter's view
        // field.
        DashboardPresenter.this.view.showLoading();

        // The response is not handled here. EventCallback posts either the boost price data or the
        // error on the EventBus.
        accountApi.fetchBoostPrice(type, new EventCallback());
      }
    };
    return AlertDialogActivity.showConfirmDialog(view.getContext(), confirmAction, message);
  }

  public Dialog showRefillConfirm(final BankPrice price) {
    feedback.trackEventWithValue("refillStorage", "confirm", Long.valueOf(price.getRefillType()).toString(), price.getCoinPrice());

    if (isDetached()) {
      return null;
    }

    return AlertDialogActivity.showConfirmDialog(view.getContext(), new Runnable() {
      @Override
      public void run() {
        buyRefill(price);
      }
    }, R.string.alert_refill_confirmation, price.getCoinPrice(), AppUtils.formatMoney(price.getAmount()));
  }

  final void buyRefill(final BankPrice price) {
    feedback.trackEventWithValue("refillStorage", "buy", Long.valueOf(price.getRefillType()).toString(), price.getCoinPrice());

    // The purchase request is sent even when detached. Only the progress dialog depends on the
    // view.
    if (!isDetached()) {
      view.showProgressDialog();
    }

    propertyApi.purchaseRefill(price, new Callback<JsonObject>() {
      @Override
      public void success(JsonObject jsonObject, Response response) {
        onRefillPurchased(jsonObject, response);
      }

      public void onRefillPurchased(JsonObject jsonObject, Response response) {
        // Posted before the detach check, so EventBus listeners learn of the refill even after the
        // view is gone.
        EventBus.getInstance().post(new BankPriceRefilled(price));
        if (isDetached()) {
          return;
        }
        //Hide Progress Dialog
        view.hideProgressDialog();
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        EventBus.getInstance().post(retrofitError);
        if (isDetached()) {
          return;
        }
        //Hide Progress Dialog
        view.hideProgressDialog();
      }
    });
  }

  /**
   * Forwards every result to the EventBus unchanged: the data object on success, the RetrofitError
   * on failure. Subscribers tell the two apart by their type.
   */
  static class EventCallback<T> implements Callback<T> {
    private EventCallback() {}

    @Override
    public void success(T data, Response response) {
      EventBus.getInstance().post(data);
    }

    @Override
    public void failure(RetrofitError error) {
      EventBus.getInstance().post(error);
    }
  }
}
