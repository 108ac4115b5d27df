/*
 * Wraps a Google Play BillingClient for the premium screen and publishes its results through
 * LiveData. initSubscription connects and, once setup succeeds, queries subscription and one-time
 * product details into two separate lists. buyPremium launches a purchase with the same client, so
 * initSubscription must have run first. checkPurchase queries subscriptions first and falls back
 * to in-app purchases only when no subscription comes back. A PURCHASED record is parsed into a
 * Premium, acknowledged if needed, saved to shared preferences and posted to the premium and
 * restore LiveData; when neither query returns anything the stored premium is cleared.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.premium;

import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.model.UnlockPremium;
import aistudio.aiphotoenhance.aiheadshot.model.UserReview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Fields here are written from billing callbacks and worker threads and read from the UI, so
 * LiveData updates off the main thread go through postValue.
 */
public class PremiumViewModel extends ViewModel {
    /**
     * Created in initSubscription; every other method that touches it assumes initSubscription was
     * called first, since it is null until then.
     */
    private BillingClient billingClient;

    private Logger logger = Logger.getLogger(PremiumViewModel.class.getName());
    private Context context;
    /**
     * Set only after a successful setup callback, and checked by checkPurchase so purchase queries
     * made before the connection is ready are silently dropped.
     */
    private boolean isLoadedBilling = false;
    /**
     * Subscription product details; receives null when billing setup fails, which observers can
     * treat as a failure signal.
     */
    private MutableLiveData<List<ProductDetails>> mProductDetailList = new MutableLiveData<>();
    /**
     * One-time (lifetime) product details, filled independently of the subscription list and never
     * set to null on setup failure.
     */
    private MutableLiveData<List<ProductDetails>> mProductDetailListIap = new MutableLiveData<>();
    private MutableLiveData<Premium> mPremium= new MutableLiveData<>();
    /**
     * True when a restore starts or a purchase is confirmed; false only when a restore was
     * requested and no purchase of either type was found.
     */
    private MutableLiveData<Boolean> isRestore= new MutableLiveData<>();



    private MutableLiveData<List<UserReview>> userReviewList = new MutableLiveData<>();
    private MutableLiveData<List<UnlockPremium>> unlockList = new MutableLiveData<>();


    /**
     * Builds the client and starts the connection; product queries run only inside the setup
     * callback, so the product LiveData stays empty until setup returns OK.
     */
    public void initSubscription(Context context, String filterPackage) {

        // Purchase updates from the billing flow are only logged here; the purchased state is
        // picked up by the next checkPurchase call, which queries purchases directly.
        billingClient = BillingClient.newBuilder(context).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
                logger.info("onPurchasesUpdated list: " + list);
            }
        }).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                int responseCode = result.getResponseCode();
                // 0 is the billing library's OK response code.
                if (responseCode == 0) {
                    logger.info("queryProducts: ");
                    isLoadedBilling = true;
                    queryProducts(filterPackage);
                } else {
                    mProductDetailList.postValue(null);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }
   
    /**
     * Launches the Play purchase sheet for one product. The context must be an Activity because it
     * is cast for launchBillingFlow, and the result only reports whether the sheet launched; the
     * purchase outcome arrives later.
     */
    public void buyPremium(Context context, ProductDetails productDetails){
        List<BillingFlowParams.ProductDetailsParams> billFlowParamsProductDetailsLists = new ArrayList<>();

        // Lấy Offer Token
        String offerToken = null;

        // For subscriptions, only the first offer is used, so with several base plans or offers
        // the order returned by Play decides which one is bought.
        if (productDetails.getSubscriptionOfferDetails() !=null && productDetails.getSubscriptionOfferDetails().size() >0){
            offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
        }else if (productDetails.getOneTimePurchaseOfferDetails() !=  null){
            Log.d("TAG", "buyPremium: ");
            offerToken = productDetails.getOneTimePurchaseOfferDetails().zza();
        }

        // build gói thuê bao
        billFlowParamsProductDetailsLists.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken).build());

        // A single-product flow: the list holds exactly the one ProductDetailsParams built above.
        BillingFlowParams billingFlowParams =
                BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(billFlowParamsProductDetailsLists).
                        build();

        BillingResult billingResult = billingClient.launchBillingFlow((Activity) context, billingFlowParams);
        logger.info("billingResult: " + billingResult);
    }

    /**
     * Builds two separate queries because subscriptions and one-time products are different
     * product types and cannot share one QueryProductDetailsParams.
     */
    private void queryProducts(String filterPackage) {

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        List<QueryProductDetailsParams.Product> productListIap = new ArrayList<>();

        // A non-null filterPackage narrows the subscription query to that one product ID;
        // otherwise the weekly and yearly IDs are requested.
        if (filterPackage != null) {
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(filterPackage)
                    .setProductType(BillingClient.SkuType.SUBS).build());
        } else {
            // Chỉ add 2 gói: tuần và năm
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("aistudio.aiphotoenhance.weekly")
                    .setProductType(BillingClient.SkuType.SUBS)
                    .build());
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("aistudio.aiphotoenhance.yearly")
                    .setProductType(BillingClient.SkuType.SUBS)
                    .build());
        }
        // The lifetime product is queried regardless of filterPackage.
        productListIap.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("aistudio.aiphotoenhance.lifetime")
                .setProductType(BillingClient.SkuType.INAPP)
                .build());
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
        QueryProductDetailsParams queryProductDetailsParamsIap =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productListIap)
                        .build();

        // Both queries are asynchronous and independent, so the two lists can be posted in either
        // order.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
                logger.info("productDetailsList: " + productDetailsList.size());
                // An empty result posts nothing, so observers keep whatever value they had, or
                // receive nothing at all, instead of an empty list.
                if (productDetailsList.size() > 0) {
                    mProductDetailList.postValue(productDetailsList);
                }
            }
        });

        billingClient.queryProductDetailsAsync(queryProductDetailsParamsIap, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
                logger.info("productDetailsListIap: " + productDetailsList.size());
                if (productDetailsList.size() > 0) {
                    mProductDetailListIap.postValue(productDetailsList);
                }
            }
        });
    }


    /**
     * Restores or verifies premium state. showToastWhenNoPurchase marks a user-initiated restore,
     * and from becomes the suffix of the analytics event name.
     */
    public void checkPurchase(Boolean showToastWhenNoPurchase, String from, FirebaseAnalytics firebaseAnalytics) {
        // Without a completed setup there is no usable connection, so the call returns without
        // posting anything.
        if (!isLoadedBilling) {
            return;
        }
        if (showToastWhenNoPurchase) {
            // setValue must run on the main thread, so this method is expected to be called from
            // the UI thread; the callbacks below use postValue instead.
            isRestore.setValue(true);
        }

        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.SkuType.SUBS)
                        .build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
                        // Only the first returned purchase is examined; any later ones are
                        // ignored.
                        if (purchases.size() > 0) {
                            // The parsing and saving run on a new thread, which is why every
                            // LiveData update inside uses postValue.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // A subscription that exists but is not PURCHASED ends the
                                    // check here without querying in-app purchases and without
                                    // clearing the saved premium.
                                    if (!isPurchased(purchases.get(0))) {
                                        return;
                                    }
                                    Gson gson = new Gson();
                                    // Purchase.toString() prefixes its JSON with "Purchase. Json:
                                    // "; removing that prefix leaves the raw purchase JSON for
                                    // Gson to map onto Premium.
                                    Premium purchase = gson.fromJson(purchases.get(0).toString().replace("Purchase. Json: ", ""), Premium.class);
                                    if (purchase == null) {
                                        return;
                                    }
                                    // 604800000 ms is seven days, so a purchaseTime of 1,000 gives
                                    // an expiry of 604,801,000, whatever the product ID.
                                    long expDate = purchase.getPurchaseTime() + 604800000L;
                                    // Matches substrings in this order, so an ID containing both
                                    // "monthly" and "yearly" is named Monthly Pro; an ID matching
                                    // none keeps the name parsed from JSON.
                                    if (purchase.getProductId().contains("monthly")) {
                                        purchase.setName("Monthly Pro");
                                    }  else if (purchase.getProductId().contains("yearly")) {
                                        purchase.setName("Yearly Pro");
                                    } else if (purchase.getProductId().contains("weekly")) {
                                        purchase.setName("Weekly Pro");
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("package", purchase.getProductId());
                                    // With from = "Settings" the event is
                                    // Premium_Buy_Success_From_Settings. It is logged before any
                                    // acknowledgment, so it fires on every check that finds a
                                    // PURCHASED record.
                                    firebaseAnalytics.logEvent("Premium_Buy_Success_From_" + from, bundle);
                                    // Already-acknowledged purchases are saved and published
                                    // directly; others are saved only after Play confirms the
                                    // acknowledgment.
                                    if (purchase.getAcknowledged()) {
                                        purchase.setExpireTime(expDate);
                                        SharePreferenceRepositoryImpl.getSharedPreferences()
                                                .savePremium(purchase);
                                        mPremium.postValue(purchase);
                                        isRestore.postValue(true);
                                    } else {
                                        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                                                .setPurchaseToken(purchase.getPurchaseToken()).build();
                                        billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                                            @Override
                                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                                // On any non-OK response nothing is saved or posted,
                                                // so isRestore keeps its earlier value and the next
                                                // checkPurchase will try to acknowledge again.
                                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                                    logger.info("verify OK");
                                                    purchase.setAcknowledged(true);
                                                    purchase.setExpireTime(expDate);
                                                    SharePreferenceRepositoryImpl.getSharedPreferences()
                                                            .savePremium(purchase);
                                                    mPremium.postValue(purchase);
                                                    isRestore.postValue(true);
                                                }
                                            }
                                        });

                                    }
                                }
                            }).start();
                        } else {
                            // No subscription: the in-app purchase, if any, decides.
                            queryInAppPurchases(showToastWhenNoPurchase, from, firebaseAnalytics);
                        }
                    }
                });
    }

    /**
     * Fallback reached only when the subscription query returned no purchases; shares the gate and
     * parameters of checkPurchase.
     */
    private void queryInAppPurchases(Boolean showToastWhenNoPurchase, String from, FirebaseAnalytics firebaseAnalytics) {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.SkuType.INAPP)
                        .build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
                        logger.info("queryPurchasesAsync purchases: " + purchases.size());
                        if (purchases.size() > 0) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    logger.info("queryPurchasesAsync: " + purchases.get(0).toString());
                                    if (!isPurchased(purchases.get(0))) {
                                        return;
                                    }
                                    Gson gson = new Gson();
                                    // Same prefix stripping as the subscription path, but no
                                    // expiry time is set here, so the saved Premium has whatever
                                    // expiry the JSON provided.
                                    Premium purchase = gson.fromJson(purchases.get(0).toString().replace("Purchase. Json: ", ""), Premium.class);
                                    if (purchase == null) {
                                        return;
                                    }

                                    // Only IDs containing "lifetime" are renamed; others keep
                                    // their parsed name.
                                    if (purchase.getProductId().contains("lifetime")) {
                                        purchase.setName("Lifetime Enhancer Pro");
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("package", purchase.getProductId());
                                    firebaseAnalytics.logEvent("Premium_Buy_Success_From_" + from, bundle);
                                    logger.info("purchase getAcknowledged: " + purchase.getAcknowledged());
                                    if (purchase.getAcknowledged()) {
                                        SharePreferenceRepositoryImpl.getSharedPreferences()
                                                .savePremium(purchase);
                                        mPremium.postValue(purchase);
                                        isRestore.postValue(true);
                                    } else {
                                        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                                                .setPurchaseToken(purchase.getPurchaseToken()).build();
                                        billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                                            @Override
                                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                                    logger.info("verify OK");
                                                    purchase.setAcknowledged(true);
                                                    SharePreferenceRepositoryImpl.getSharedPreferences()
                                                            .savePremium(purchase);
                                                    mPremium.postValue(purchase);
                                                    isRestore.postValue(true);
                                                }
                                            }
                                        });

                                    }
                                }
                            }).start();
                        } else {
                            // Neither a subscription nor an in-app purchase was returned, so the
                            // stored premium is cleared, which revokes premium even when no
                            // restore was requested.
                            SharePreferenceRepositoryImpl.getSharedPreferences()
                                    .savePremium(null);

                            // The false result is posted only for an explicit restore, so
                            // background checks do not trigger the restore-failed feedback.
                            if (showToastWhenNoPurchase) {
                                isRestore.postValue(false);
                            }


                        }
                    }
                });
    }
    public LiveData<List<ProductDetails>> getProductDetailList() {
        return mProductDetailList;
    }
    /**
     * Returns the mutable type, so callers can also post to this list, unlike the LiveData-typed
     * getters.
     */
    public MutableLiveData<List<ProductDetails>> getmProductDetailListIap() {
        return mProductDetailListIap;
    }
    /**
     * Lets callers avoid calling checkPurchase before setup has completed, since it would
     * otherwise do nothing.
     */
    public boolean isLoadedBilling() {
        return isLoadedBilling;
    }

    public LiveData<Premium> getPremium(){
        return mPremium;
    }

    public LiveData<Boolean> getIsRestore(){
        return isRestore;
    }

    /**
     * The query callback's list is raw, so items arrive as Object; anything that is not a
     * Purchase, or a Purchase still in another state such as PENDING, is rejected.
     */
    private static boolean isPurchased(Object item) {
        return item instanceof Purchase
                && ((Purchase) item).getPurchaseState() == Purchase.PurchaseState.PURCHASED;
    }

}
