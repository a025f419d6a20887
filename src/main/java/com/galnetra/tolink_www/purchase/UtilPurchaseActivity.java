/*
 * Recovers owned, unconsumed in-app purchases. Native code drives the work through execute, and
 * the results go back through the native methods. Native code first fills the shared product list
 * with setProduct. Then getInventry sets up the billing helper and queries those SKUs, and the
 * inventory listener stores the result and triggers checkRemainReceipts. A receipt already saved
 * in the REMAIN_PRODUCT_RECEIPT preferences is consumed first; otherwise the first owned in-app
 * SKU is saved there and consumed. Each consume completion sends the saved fields to
 * sendRemainReceiptToGameserver, while a setup failure, an empty inventory or a dismissed error
 * dialog ends in checkUtilRemainReceiptEnd.
 */
package com.galnetra.tolink_www.purchase;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.inapp.billing.util.BillingHelper;
import com.inapp.billing.util.BillingResult;
import com.inapp.billing.util.Inventory;
import com.inapp.billing.util.OnConsumeFinishedListener;
import com.inapp.billing.util.OnQueryInventoryFinishedListener;
import com.inapp.billing.util.OnSetupFinishedListener;
import com.inapp.billing.util.Purchase;
import com.inapp.billing.util.SkuDetails;
import com.appsflyer.AppsFlyerLib;
import com.galnetra.tolink_www.DebugLog;
import com.galnetra.tolink_www.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilPurchaseActivity extends Activity {
	// Debug tag, for logging
    private static final String TAG = "Purchase";
    
	//////////////////////////////////////////
	// const value
	//////////////////////////////////////////
    private final Boolean ENABLE_DEBUG_LOGGING = false;
    /**
     * Passed to BillingHelper each time getInventry builds a new helper.
     */
    private final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    
	//////////////////////////////////////////
	// jsonKey
	//////////////////////////////////////////
    private static final String RECEIPT_DATA_JSON_KEY = "receipt_data";
    /**
     * These keys name both the JSONObject fields and the SharedPreferences entries, so
     * getJsonResult, saveReceipt and getPrefReceipt read and write the same names; renaming one
     * here changes all three.
     */
    private static final String ORDER_ID_JSON_KEY = "order_id";
    private static final String SIGNATURE_JSON_KEY = "signature";
    private static final String PRODUCT_ID = "product_id";
    private static final String ITEM_PRICE = "price";
    private static final String ITEM_CURRENCY = "price_currency_code";
    /**
     * Only written by saveReceipt, from MainActivity's country code rather than from the purchase.
     */
    private static final String DEVICE_COUNTRY = "device_country_code";
    // receipt data
    private static final String REMAIN_PRODUCT_RECEIPT = "remain_product_receipt";

    // The helper object
    BillingHelper mHelper;

    // expected developer payload
    private String mPayload = ""; 

    // product list keys
    private static final String ITEM_COUNT = "itemCount";
    /**
     * ITEM_COUNT and DESCRIPTION are stored in setProduct's maps but never read in this class;
     * only PRODUCT_ID is used when building the SKU query.
     */
    private static final String DESCRIPTION = "description";

    // micro amount divisor
    final int divisor = 1000000;

    // product list array
    static ArrayList<HashMap> _productList = new ArrayList<HashMap>();

	//////////////////////////////////////////
	// native method
	//////////////////////////////////////////
    private native void SetUtilPurchaseJavaObject();
    /**
     * Called whenever the recovery pass ends without a receipt to send: nothing owned, a setup
     * failure, or the OK button on an error dialog.
     */
    private native void checkUtilRemainReceiptEnd();
    private native void sendRemainReceiptToGameserver( String receipt_data,
    												   String order_id,
    												   String price,
    												   String currency,
    												   String device_country,
    												   String signature);
    
	/**
	 * Set in onCreate, so it stays null if the object is built but never created as an activity.
	 */
	UtilPurchaseActivity m_Instance;
    
    /**
     * Filled only by mGotInventoryListener; consumeRemainPurchase and checkGoogleRemainReceipts
     * dereference it, so both must run after a successful inventory query.
     */
    Inventory myInventory;
    
    /**
     * Registers this object with native code during construction, before onCreate runs, so native
     * calls can arrive before m_Instance is set.
     */
    public UtilPurchaseActivity() {
    	SetUtilPurchaseJavaObject();
    }
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_Instance = this;
	}	

    @Override
    protected void onDestroy() {
        super.onDestroy();
    };

    /* get Product list */
    public void getInventry() {
    	// Each call builds a fresh helper and replaces any earlier one in mHelper.
    	mHelper = new BillingHelper(this, base64EncodedPublicKey);
        mHelper.enableDebugLogging(ENABLE_DEBUG_LOGGING);
        mHelper.startSetup(new OnSetupFinishedListener() {
			@Override
			public void onIabSetupFinished(BillingResult result) {
				// Response code 3 skips the query entirely and reports the end to native code
				// through the purchaseError action.
				if ( result.getResponse() == 3){	//in-app billing is not ready

					execute( "purchaseError", 0 );
					
				}else{ //in-app billing is ready				
			        if (mHelper == null) {
			        	showDialog( "The billing helper has been disposed" );
			        }
			
			        // The query covers only SKUs that setProduct has added since the last
			        // clearProducts; an empty _productList yields an empty SKU list.
			        List<String> skuList = new ArrayList<String>();
		
			        // add sku list
		            Iterator<HashMap> iterator = _productList.iterator();
		            while (iterator.hasNext()){
		            	HashMap item = iterator.next();
		            	String val = (String)item.get(PRODUCT_ID);
		            	skuList.add(val);
		            }
			
			        // The inventory returned here supplies both the owned purchases and the SKU
			        // details that checkGoogleRemainReceipts reads later.
			        mHelper.queryInventoryAsync(true, skuList, mGotInventoryListener);
            	}
			}
		});
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// With no helper, nothing is forwarded, not even to the superclass.
    	if ( mHelper != null ){
	    	// The helper returns true when the result belongs to its own purchase flow; the early
	    	// return keeps it from also reaching the superclass.
	    	if ( mHelper.handleActivityResult(requestCode, resultCode, data)) {
	    		DebugLog.d(TAG, "onActivityResult handled by IABUtil.");
	            return;
	    	}
    
	    	super.onActivityResult(requestCode, resultCode, data);
    	}

	}

	private void showDialog( final String message ){
		DebugLog.d(TAG, "showDialog ===="+message );
		
		// AlertDialog must be built and shown on the UI thread, so this method can be called from
		// billing callbacks or native calls on any thread.
		runOnUiThread( new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder =  new AlertDialog.Builder(UtilPurchaseActivity.this);
			    builder.setMessage(message);

			    builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Dismissing any error dialog closes the recovery pass, so native code is
						// always told the check ended.
						execute( "checkUtilRemainReceiptEnd", 0 );
					}
			    });
			
			    AlertDialog alert = builder.create();
			    alert.show();
			}
		});  	
    }
	
    //==================================================
    // Check Remain Product(ConsumeFinished)
    //==================================================
    OnConsumeFinishedListener mConsumeFinishedListener = new OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, BillingResult result) {
            DebugLog.d(TAG, "Consume finished. Purchase: " + purchase + ", result: " + result);
            // The receipt is sent whatever the consume result was; only a missing helper stops it.
            if ( mHelper != null ){
            	execute( "sendRemainReceipt", 0 );
            }
        }
    };
    
    //==================================================
    // Check Remain Product(ConsumeFinished)
    //==================================================
    OnConsumeFinishedListener mRemainConsumeFinishedListener = new OnConsumeFinishedListener() {
        // Used by consumeRemainPurchase; like mConsumeFinishedListener, it forwards the saved
        // receipt without checking whether the consume succeeded.
        public void onConsumeFinished(Purchase purchase, BillingResult result) {
            DebugLog.d(TAG, "Remain Consume finished. Purchase: " + purchase + ", result: " + result);
            if ( mHelper != null ){
            	execute( "sendRemainReceipt", 0 );
            }
        }
    };
    
    //==================================================
    // Get remain product info
    //==================================================
    OnQueryInventoryFinishedListener mGotInventoryListener = new OnQueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {

            // Failed, or the helper was disposed
            if (hasErrorsAndUpdateInventory(result, inventory)){
            	// Showing the dialog is the only action here; its OK button then reports the end
            	// to native code.
            	showDialog("Inventory get error");
            }else{
	            myInventory = inventory;
	            
	            // Routed through execute so an IllegalStateException raised while checking
	            // receipts becomes an error dialog.
	            execute( "checkRemainReceipts", 0 );
            }
        }
    };

    //==================================================
    // Consume remaining purchase(ConsumeFinished)
    //==================================================
    private void consumeRemainPurchase(String product_id){
    	
	      // Looks the SKU up in the last queried inventory; an empty product id or a SKU that is
	      // not owned gives null.
	      final Purchase remainPurchase = myInventory.getPurchase(product_id);
	
	      if (remainPurchase != null) {
	    	  
	        // The consume call is posted to the UI thread and finishes asynchronously in
	        // mRemainConsumeFinishedListener.
	        runOnUiThread(new Runnable() {
	          public void run() {
	            if (mHelper != null) {
	              mHelper.consumeAsync(remainPurchase, mRemainConsumeFinishedListener);
	            }
	          }
	        });
	        
	      } else {
            // With nothing owned to consume, the saved receipt is still sent straight away.
            execute( "sendRemainReceipt", 0 );
	      }
	}

    //==================================================
    // Return json
    //==================================================
    private JSONObject getJsonResult(Purchase purchase, SkuDetails skuDetails) {
    
	    JSONObject result = null;
	    	
	    try {
	    	// create json data
	    	String receipt_data = purchase.getOriginalJson();
	    	String order_id = purchase.getOrderId();
	    	String product_id = purchase.getSku();
	    	String signature = purchase.getSignature();
	    	// Micros are divided as a double, e.g. 1990000 / 1000000 = 1.99; Locale.US keeps the
	    	// decimal point a dot in the formatted string "1.99".
	    	double tmp_price = (double)skuDetails.getPriceAmountMicros() / divisor;
	    	String price = String.format(Locale.US, "%.2f", tmp_price );
	    	String currency = skuDetails.getPriceCurrencyCode();
	    	 
        	result = new JSONObject();
        	result.put(PRODUCT_ID, product_id);
        	result.put(RECEIPT_DATA_JSON_KEY, receipt_data );
        	result.put(ORDER_ID_JSON_KEY, order_id);
        	result.put(SIGNATURE_JSON_KEY, signature);
        	result.put(ITEM_PRICE, price );
        	result.put(ITEM_CURRENCY, currency );
        	
	    } catch (Exception e) {
	    	// Any exception, including a null purchase or SKU detail, makes the whole result null
	    	// rather than partly filled.
	    	result = null;
	    }
	    	
	    return result;
	}

    //==================================================
    // Get json(item information)
    //==================================================
    private JSONObject getPrefReceipt(){
 	   JSONObject result = null;
 	   // MODE_PRIVATE keeps the saved receipt readable only by this app.
 	   SharedPreferences reclaimPref = getSharedPreferences( REMAIN_PRODUCT_RECEIPT, MODE_PRIVATE );
 	 	   
 	    try {       
 	        result = new JSONObject();
 	        // A key that was never saved, or was cleared by deleteReceipt, comes back as an empty
 	        // string, so the JSON always has all seven fields.
 	        result.put(RECEIPT_DATA_JSON_KEY, reclaimPref.getString( RECEIPT_DATA_JSON_KEY, "" ));
 	        result.put(PRODUCT_ID, reclaimPref.getString( PRODUCT_ID, "" ));
 	        result.put(ORDER_ID_JSON_KEY, reclaimPref.getString( ORDER_ID_JSON_KEY, "" ) );
 	        result.put(SIGNATURE_JSON_KEY, reclaimPref.getString( SIGNATURE_JSON_KEY, "" ) );
 	        result.put(ITEM_PRICE, reclaimPref.getString( ITEM_PRICE, "" ) );
 	        result.put(ITEM_CURRENCY, reclaimPref.getString( ITEM_CURRENCY, "" ) );
 	        result.put(DEVICE_COUNTRY, reclaimPref.getString( DEVICE_COUNTRY, "" ));
	    }catch (JSONException e){
	        e.printStackTrace();
	        result = null;
	    }
 	 
 	    return result;
 	}

    //==================================================
    // Error checking
    //==================================================
    final Boolean hasErrorsAndUpdateInventory(BillingResult result,
			Inventory inventory) {
		// Returns true when the billing result failed or the helper is gone; the inventory
		// argument is not read.
		Boolean ret = false;
		if (result.isFailure()) {
			ret = true;
		}

		if ( mHelper == null ){
			ret = true;
		}

		return ret;
	}
	
    //==================================================
    // Check remain products
    //==================================================
    public void checkGoogleRemainReceipts() {
		boolean isRemainPurchase = false;
		// Only "inapp" items are listed, so subscriptions are not recovered here.
		List<String> list = myInventory.getAllOwnedSkus("inapp");
		
        Iterator<String> iterator = list.iterator();
        // only the first owned item is handled
        while (iterator.hasNext()){
        	String val = (String)iterator.next();
        	
	        final Purchase purchase_remain = myInventory.getPurchase(val);
	        final SkuDetails remain_skuDetails = myInventory.getSkuDetails( val );
	
	        // Only the first owned SKU is saved and consumed per pass, because of the break below;
	        // further purchases wait for a later pass.
	        isRemainPurchase = true;    
	        /// save 
	        saveReceipt(purchase_remain, remain_skuDetails);

            // The product id is read back from the preferences just written by saveReceipt's
            // commit, so it matches the owned SKU val.
            SharedPreferences reclaimPref = getSharedPreferences( REMAIN_PRODUCT_RECEIPT, MODE_PRIVATE );
            String product_id = reclaimPref.getString( PRODUCT_ID, "" );
	        consumeRemainPurchase( product_id );
	
	        break;

        }
	
	    // Reached with false only when the inventory owns no in-app SKUs.
	    if ( isRemainPurchase != true ){
	      execute( "checkUtilRemainReceiptEnd", 0 );
	    }
	}

    //==================================================
    // Save receipt
    //==================================================
    private void saveReceipt(Purchase purchase, SkuDetails skuDetails) {

        // The receipt fields come from the purchase and its SKU details, and the country code
        // comes from MainActivity.
        JSONObject jsonResult = getJsonResult(purchase, skuDetails);
        
		try {
			SharedPreferences reclaimPref = getSharedPreferences(REMAIN_PRODUCT_RECEIPT, MODE_PRIVATE);
			SharedPreferences.Editor editor = reclaimPref.edit();
			editor.putString(RECEIPT_DATA_JSON_KEY,
					jsonResult.getString(RECEIPT_DATA_JSON_KEY));
			editor.putString(PRODUCT_ID, jsonResult.getString(PRODUCT_ID));
			editor.putString(ORDER_ID_JSON_KEY,
					jsonResult.getString(ORDER_ID_JSON_KEY));
			editor.putString(SIGNATURE_JSON_KEY,
					jsonResult.getString(SIGNATURE_JSON_KEY));
			editor.putString(ITEM_PRICE, jsonResult.getString(ITEM_PRICE));
			editor.putString(ITEM_CURRENCY, jsonResult.getString(ITEM_CURRENCY));
			editor.putString(DEVICE_COUNTRY, MainActivity.getInstance().getCountryCode() );

			// commit writes synchronously, so the preference read that follows in
			// checkGoogleRemainReceipts already sees these values.
			editor.commit();
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }

    //==================================================
    // Check remain products(saved receipt)
    //==================================================
    public void checkRemainReceipts() {

        SharedPreferences reclaimPref = getSharedPreferences( REMAIN_PRODUCT_RECEIPT, MODE_PRIVATE );
        String receipt = reclaimPref.getString( RECEIPT_DATA_JSON_KEY, "" );
			
	    // A non-empty saved receipt takes priority over the inventory, so a receipt saved in an
	    // earlier pass is resent before any new owned purchase is examined.
	    if (receipt.equals("")) {
	    	checkGoogleRemainReceipts();
	    } else {
	      // After logging the saved fields, the saved product is consumed, which leads to
	      // sendRemainReceipt either way.
	      DebugLog.d(TAG + "===================RECEIPT_DATA:", reclaimPref.getString( RECEIPT_DATA_JSON_KEY, "" ));
	      DebugLog.d(TAG + "===================ORDER_ID:", reclaimPref.getString( ORDER_ID_JSON_KEY, "" ));
	      DebugLog.d(TAG + "===================PRICE:", reclaimPref.getString( ITEM_PRICE, "" ));
	      DebugLog.d(TAG + "===================SIGNATURE:", reclaimPref.getString( SIGNATURE_JSON_KEY, "" ));
	      DebugLog.d(TAG + "===================CURRENCY:", reclaimPref.getString( ITEM_CURRENCY, "" ));
	      DebugLog.d(TAG + "===================COUNTRY:", reclaimPref.getString( DEVICE_COUNTRY, "" ));
	      // Consume the saved item
	      consumeRemainPurchase( reclaimPref.getString( PRODUCT_ID, "" ) );
	    }
	}

    //==================================================
    // Send remain receipts
    //==================================================
    private void sendRemainReceipt() {
    	// Sends whatever is currently saved; the product id is not among the values passed to
    	// native code.
    	JSONObject jData = getPrefReceipt();
		try {
			sendRemainReceiptToGameserver( 
				jData.getString( RECEIPT_DATA_JSON_KEY ),
				jData.getString( ORDER_ID_JSON_KEY ),
				jData.getString( ITEM_PRICE ),
				jData.getString( ITEM_CURRENCY ),
				jData.getString( DEVICE_COUNTRY ),
				jData.getString( SIGNATURE_JSON_KEY ) );
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }

    //==================================================
    // Delete preference
    //==================================================
    public void deleteReceipt(){
    	SharedPreferences reclaimPref = getSharedPreferences( REMAIN_PRODUCT_RECEIPT, MODE_PRIVATE );
        // Clears every saved field, so the next checkRemainReceipts falls through to the inventory
        // scan.
        reclaimPref.edit().clear().commit();
    }
	
    //==================================================
    // Wrapped function exposed to native code
    //==================================================
	public boolean execute(String action, int TransactionID)
	{
	   // Unknown actions return false; known actions return true, even when they end in the error
	   // dialog.
	   boolean bRet = true;
	   try{
		   	if( "clearProducts".equals(action))
		   	{
		   		clearProducts();
		       
		   	}else if( "getInventry".equals(action))
		   	{
		   		getInventry();
		       
		   	}else if("checkRemainReceipts".equals(action))
			{
				checkRemainReceipts();

			}else if("sendRemainReceipt".equals(action))
			{
				sendRemainReceipt();
				
			}else if("checkUtilRemainReceiptEnd".equals(action))
			{
				checkUtilRemainReceiptEnd();
				
			}else if("deleteReceipt".equals(action))
			{
				deleteReceipt();
			}else if("purchaseError".equals(action))
	   		{
				// A billing error ends the pass the same way as a normal finish, with
				// checkUtilRemainReceiptEnd.
				checkUtilRemainReceiptEnd();
	   		}else
		   	{
		   		bRet = false;
		   	}
	   }catch(IllegalStateException e)
	   {
		   // Only IllegalStateException is turned into a dialog; other exceptions propagate to the
		   // caller.
		   showDialog( e.getMessage() );
	   }

	   return bRet;
	}
		
	/**
	 * _productList is static, so clearing it affects every instance of this class.
	 */
	public void clearProducts(){ _productList.clear(); }

	public void sendAppsflyer(){

		// The event is sent only when MainActivity reports that AppsFlyer is in use.
		if ( MainActivity.getInstance().IsUseAppsFlyer() ){
			JSONObject jData = getPrefReceipt ();
			try {
				String product_id = jData.getString( PRODUCT_ID );
				
				Map<String, Object> eventValue =new HashMap<String, Object>();
				// The revenue is the saved two-decimal price string, so "1.99" is sent as 1.99f.
				eventValue.put("af_revenue", Float.parseFloat(jData.getString( ITEM_PRICE )));
				eventValue.put("af_content_type","HeroStone");
				eventValue.put("af_content_id", product_id );
				eventValue.put("af_currency", jData.getString( ITEM_CURRENCY ));
				AppsFlyerLib.getInstance().trackEvent(getApplicationContext(),"af_purchase", eventValue);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}
	
    //==================================================
    // Set product list(For native)
    //==================================================
	public void setProduct( String product_id, 
							int item_Count,
							int price,
							String description )
	{
		// The stored map keeps the product id, the count as a string and the description.
		HashMap item = new HashMap();
		item.put(PRODUCT_ID, product_id);
		item.put(ITEM_COUNT, String.valueOf(item_Count));
		item.put(DESCRIPTION, description);
	
		// Entries are appended without a duplicate check, so a product added twice appears twice
		// in the SKU query.
		_productList.add(item);
	}
	
    //==================================================
    // Check the challenge string(Receipt)
    //==================================================
    boolean verifyDeveloperPayload(Purchase p) {
        // The purchase's developer payload is compared with mPayload by exact string equality.
        String payload = p.getDeveloperPayload();

        // Challenge String
        DebugLog.d(TAG, "payload check  mPayload ====" + mPayload);
        DebugLog.d(TAG, "payload check  payload ====" + payload);

        // Since String.equals returns false for null, a purchase without a payload fails this
        // check.
        if (mPayload.equals( payload )){
        	return true;
        }else{
        	return false;
        }
    }
}
