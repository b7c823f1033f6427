/*
 * A list row for an asset upgrade, with its name, rent bonus, icon, price and a buy button.
 * contentView names the layout resource for the row. setData is the generic entry point: it casts
 * its payload and passes it to bindUpgrade, which sets only the price and the button's position
 * tag. bindItem fills the name, bonus and icon from a separate UpgradeItem, so a fully filled row
 * needs both binds.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.AssetsUpgrade;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.UpgradeItemLabels;
import com.talratro.trumpet.R;

public class UpgradeViewItem extends BaseTypedView {

    @InjectView(R.id.upgrade_icon)
    ImageView upgradeIcon;
    @InjectView(R.id.name)
    TextView nameTextView;
    @InjectView(R.id.rent_bonus)
    TextView rentbonusTextView;
    @InjectView(R.id.button_buy_upgrade)
    RelativeLayout   buyUpgrade;
    @InjectView(R.id.upgrade_price)
    TextView         upgradePrice;


    @Override
    protected int contentView() {
        return R.layout.view_item_upgrade_asset;
    }

    @Override
    public void setData(int position, Object data) {
        // Throws ClassCastException if data is not an AssetsUpgrade.Upgrade.
        bindUpgrade(position, (AssetsUpgrade.Upgrade) data);
    }

    public UpgradeViewItem(Context context) {
        super(context);
    }

    public void bindUpgrade(int position, AssetsUpgrade.Upgrade upgrade) {
        // Storing the position on the buy button lets one listener shared by all rows read back
        // which row a clicked button belongs to.
        buyUpgrade.setTag(R.string.position_tag, position);
        upgradePrice.setText(String.valueOf(upgrade.getPrice()));
    }

    public void bindItem(UpgradeItem item) {
        // With a null item the name, bonus and icon keep whatever they showed before.
        if (item != null) {
            nameTextView.setText(UpgradeItemLabels.getInstance().resolve(item.getName()));
            String rentBonus = getString(R.string.chance_card_rent_bonus).toUpperCase();
            // For example, if formatPercent returns 10% and the label is Rent bonus, the text
            // becomes "+ 10%  RENT BONUS!".
            rentbonusTextView.setText(
                String.format("+ %s  %s!", AppUtils.formatPercent((float) computation.getUpgradePercent(item)), rentBonus));
            // The icon name is appended to a fixed base address, and the image is scaled to fit
            // the ImageView, with a grey placeholder shown until it loads.
            AppController.getInstance()
                    .picasso().load("http://img.game.example/" + item.getIcon()).fit()
                    .placeholder(R.drawable.ic_placeholder_gray).into(upgradeIcon);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The row and the buy button report to the same listener, which can tell them apart by the
        // view it receives.
        super.setOnClickListener(listener);
        buyUpgrade.setOnClickListener(listener);
    }
}
