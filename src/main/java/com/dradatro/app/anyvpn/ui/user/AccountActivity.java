/*
 * Shows the user's subscription type and the date it runs until, by asking the BillingPresenter to
 * restore purchases for six fixed subscription SKUs whenever the screen resumes or the restore
 * button is tapped. The presenter answers through the Callback methods: product lists go to
 * BillingUtils, and restored purchases become an account-type string and an expiry date that an
 * AccountInfoConsumer receives on the main thread. The presenter is created in initPresenter and
 * released in onDestroy, and every use of it is first checked for null.
 */
package com.dradatro.app.anyvpn.ui.user;

import android.annotation.SuppressLint;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.app.fast.vpn.R;

import app.vpn.core.billing.BillingPresenter;
import app.vpn.core.billing.BillingUtils;
import app.vpn.core.main.ui.BaseActivity;
import app.vpn.core.main.ui.account.AccountInfoConsumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AccountActivity extends BaseActivity implements BillingPresenter.Callback {

    /**
     * A single month-day-year formatter with zero-padded month and day, shared by every instance
     * of the activity.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
    @BindView(R.id.account_text)
    public TextView accountText;
    @BindView(R.id.valid_text)
    public TextView validText;


    public BillingPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public int getTitleResId() {
        return R.string.account_activity_title;
    }

    @Override
    public void initPresenter() {
        presenter = new BillingPresenter(this, this);
    }

    @Override
    public void onProductsLoaded(List products) {
        BillingUtils.handleSkuDetails(this, products);
    }

    @Override
    public void onPurchasesRestored(List<String> activeSkuList, List<Purchase> purchaseList, boolean isRestored) {
        // Only the first purchase in the list is read. The account stays free unless that
        // purchase's SKU matches one of the six cases, but the date is still computed from its
        // purchase time. For example, a vpn.subs.month01 purchase gets the premium label and its
        // time moved one calendar month ahead.
        String validDate;
        int accountStringRes = R.string.account_type_free;
        if (isRestored && purchaseList != null && !purchaseList.isEmpty()) {
            Purchase latestPurchase = purchaseList.get(0);
            long purchaseTime = latestPurchase.getPurchaseTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(purchaseTime);
            // Valid date is the purchase time plus one subscription period
            switch (latestPurchase.getSku()) {
                case "vpn.subs.week01.premium":
                case "vpn.subs.week01":
                    accountStringRes = R.string.account_type_premium;
                    calendar.add(Calendar.DAY_OF_MONTH, 7);
                    break;
                case "vpn.subs.month01.premium":
                case "vpn.subs.month01":
                    accountStringRes = R.string.account_type_premium;
                    calendar.add(Calendar.MONTH, 1);
                    break;
                case "vpn.subs.month12.premium":
                case "vpn.subs.month12":
                    accountStringRes = R.string.account_type_premium;
                    calendar.add(Calendar.YEAR, 1);
                    break;
            }
            validDate = dateFormat.format(calendar.getTimeInMillis());
        } else {
            // This fixed text is shown when nothing was restored or the list is null or empty,
            // together with a short toast.
            validDate = "xx.xx.xxxx";
            Toast.makeText(this, R.string.subs_not_found, Toast.LENGTH_SHORT).show();
        }
        // observeOn passes the date and the chosen account string id to AccountInfoConsumer on the
        // Android main thread.
        Observable.just(validDate).observeOn(AndroidSchedulers.mainThread()).subscribe(new AccountInfoConsumer(this, accountStringRes));
    }

    @Override
    public void onPurchaseStateChanged(String sku, boolean isPurchased) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Purchases are queried again on every resume, so the shown account refreshes each time
        // the screen returns.
        restorePurchase();
    }

    /**
     * This method also handles the restore button. The SKU list must match the switch cases in
     * onPurchasesRestored, and "subs" selects the subscription product type.
     */
    @OnClick(R.id.restore_btn)
    public void restorePurchase() {
        if (presenter != null)
            presenter.restorePurchases(Arrays.asList("vpn.subs.week01.premium", "vpn.subs.week01",
                    "vpn.subs.month01.premium", "vpn.subs.month01", "vpn.subs.month12.premium",
                    "vpn.subs.month12"), "subs");
    }
}
