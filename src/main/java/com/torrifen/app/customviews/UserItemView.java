/*
 * A ranking list row showing a contestant's rank, name, round photo and formatted empire value.
 * Ranks 1 to 3 get a medal, and the signed-in player's row gets its own colours. setData casts its
 * payload to a RankingItem and passes it to bindRanking, which also keeps the item in ranking.
 * When the row is tapped, seeFriendsPortfolio calls sendFriendEvent, which reads that stored item
 * and posts a PageSelectedEvent unless the tapped contestant is the player whose id was read at
 * construction.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.ContestantItem;
import com.torrifen.app.backend.models.helpermodels.RankingItem;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.CircleTransform;
import com.torrifen.app.foo.bar.EventBus;
import com.torrifen.app.foo.bar.PageSelectedEvent;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.talratro.trumpet.R;

public class UserItemView extends BaseTypedView {

    @InjectView(R.id.user)
    ViewGroup background;
    @InjectView(R.id.user_position)
    TextView  userPosition;
    @InjectView(R.id.user_name)
    TextView  userName;
    @InjectView(R.id.user_icon)
    ImageView userIcon;
    @InjectView(R.id.user_amount)
    TextView  userAmount;
    @InjectView(R.id.user_reward)
    ImageView userReward;

    /**
     * The signed-in player's id, read once in the constructor and compared in sendFriendEvent.
     */
    private String      playerId;
    /**
     * The most recently bound item; sendFriendEvent reads its contestant.
     */
    private RankingItem ranking;

    public UserItemView(Context context) {
        this(context, null);
    }

    public UserItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In edit mode, such as a layout preview, the preference is not read and playerId stays
        // null.
        if (!isInEditMode()) {
            playerId = PreferenceStore.getString(PreferenceKey.PLAYER_ID);
        }

    }

    @Override
    protected int contentView() {
        return R.layout.view_player_item;
    }

    @Override
    protected void afterInflate() {
        super.afterInflate();
        // The medal stays hidden until bindRanking decides from the rank whether to show one.
        userReward.setVisibility(View.GONE);
    }

    @Override
    public void setData(int position, @NonNull Object data) {
        bindRanking(position, (RankingItem) data);
    }

    public void bindRanking(int position, @NonNull RankingItem ranking) {
        this.ranking = ranking;
        long rank = ranking.getRank();

        // The position text is shown only for ranks after 3. For those ranks the medal is set
        // INVISIBLE rather than GONE, so it still takes up its space.
        userPosition.setVisibility(View.GONE);

        if (rank == 1) {
            userReward.setVisibility(View.VISIBLE);
            userReward.setImageResource(R.drawable.medal_gold);
        } else if (rank == 2) {
            userReward.setVisibility(View.VISIBLE);
            userReward.setImageResource(R.drawable.medal_silver);
        } else if (rank == 3) {
            userReward.setVisibility(View.VISIBLE);
            userReward.setImageResource(R.drawable.medal_bronze);
        } else {
            userPosition.setVisibility(View.VISIBLE);
            userReward.setVisibility(View.INVISIBLE);
        }

        // The text is set even when it is hidden; for example, rank 7 gives "#7".
        userPosition.setText(String.format("#%d", rank));
        userName.setText(ranking.getContestant().getName());
        userAmount.setText(String.valueOf(ranking.getContestant().getBalance().getFormattedEmpireValue()));
        // Unlike the upgrade row, this tag holds the contestant's player id rather than the list
        // position.
        setTag(R.string.position_tag, ranking.getContestant().getPlayerId());
        loadPhoto(ranking);

        // Both branches set the background and all three text colours, so a reused row never keeps
        // the other style.
        if (PreferenceStore.getString(PreferenceKey.PLAYER_ID).equals(ranking.getContestant().getPlayerId())) {
            background.setBackgroundResource(R.color.rank_self);
            int color = color(R.color.text_white);
            userPosition.setTextColor(color);
            userAmount.setTextColor(color);
            userName.setTextColor(color);
        } else {
            background.setBackgroundResource(R.color.rank_others);
            int color = color(R.color.text_black);
            userPosition.setTextColor(color);
            userAmount.setTextColor(color);
            userName.setTextColor(color);
        }
    }

    /**
     * The photo is cropped to a circle, fitted to userIcon, and shows a person placeholder while
     * it loads.
     */
    private void loadPhoto(@NonNull RankingItem rankingItem) {
        AppController.getInstance().picasso()
                .load(rankingItem.getContestant().getPhoto()).transform(new CircleTransform()).fit()
                .placeholder(R.drawable.ic_placeholder_person).into(userIcon);
    }

    @OnClick(R.id.user)
    public void seeFriendsPortfolio() {
        sendFriendEvent();
    }

    /**
     * Returns true and posts an event only when the bound contestant is not the signed-in player;
     * for the player's own row it returns false and posts nothing. seeFriendsPortfolio ignores the
     * return value.
     */
    boolean sendFriendEvent() {
        ContestantItem contestant = ranking.getContestant();
        String playerId = contestant.getPlayerId();
        boolean isNotSelf = !this.playerId.equals(playerId);
        if (isNotSelf) {
            Object removeFriend = getTag(R.id.remove_friend);
            // A Boolean stored under remove_friend is passed on as it is; no tag, or a value of
            // any other type, passes null.
            Boolean shouldRemove = removeFriend instanceof Boolean ? (Boolean) removeFriend : null;
            EventBus.getDefault()
                    .post(new PageSelectedEvent(playerId, contestant.getName(), shouldRemove));
        }
        return isNotSelf;
    }

}
