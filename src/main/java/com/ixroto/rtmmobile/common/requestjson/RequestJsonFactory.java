/*
 * Builds the JSON request bodies for the app's API calls, with one static builder per request.
 * Almost every builder first stamps a header with AppPrefs.generateNextSatn(), so each call
 * consumes the next value of that sequence even if the string is never sent. Most bodies are model
 * objects serialized by Gson, while the rule-products request is assembled directly with org.json.
 * The basket builder walks CartManager's cart and turns each entry into one or more Items lines
 * while keeping a running total. That total is reduced by the stored discount rate, raised by 6
 * percent and rounded through OrderCalculator.
 */
package com.ixroto.rtmmobile.common.requestjson;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixroto.rtmmobile.activationscreen.modal.fetchsecurityquestions.request.FetchSecurityQuestionsRequest;
import com.ixroto.rtmmobile.activationscreen.modal.registerretailer.request.RegisterRetailerRequest;
import com.ixroto.rtmmobile.activationscreen.modal.verifyotp.request.VerifyOTPRequest;
import com.ixroto.rtmmobile.activationscreen.modal.verifysecurityquestions.request.VerifySecurityQuestionApiRequest;
import com.ixroto.rtmmobile.common.config.EnvironmentConfig;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiUtils;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CartManager;
import com.ixroto.rtmmobile.common.modal.Identifier;
import com.ixroto.rtmmobile.common.modal.response.OriginalAmount;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.OrderCalculator;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.forgotpasswordscreen.model.request.ResetPasswordWithEmailRequest;
import com.ixroto.rtmmobile.forgotpasswordscreen.model.request.UserSecurityQuestionApiRequest;
import com.ixroto.rtmmobile.loginscreen.model.request.LoginRequest;
import com.ixroto.rtmmobile.requestidentifier.IdentifiedRequest;
import com.ixroto.rtmmobile.requestidentifier.RequestIdentifier;
import com.ixroto.rtmmobile.messagesscreen.modal.request.BlogApiRequest;
import com.ixroto.rtmmobile.ordershistory.modal.request.GetOrderHistoryDetailRequest;
import com.ixroto.rtmmobile.ordershistory.modal.request.GetOrderHistoryRequest;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;
import com.ixroto.rtmmobile.promosscreen.modal.request.BrandsGetRequest;
import com.ixroto.rtmmobile.promosscreen.modal.request.CheckOfferRequest;
import com.ixroto.rtmmobile.promosscreen.modal.response.DailyDeals;
import com.ixroto.rtmmobile.promosscreen.modal.response.ProductBundle;
import com.ixroto.rtmmobile.promosscreen.modal.response.RuleCustomProduct;
import com.ixroto.rtmmobile.promosscreen.modal.response.RuleDiscountedProduct;
import com.ixroto.rtmmobile.settings.model.request.ChangePasswordRequest;
import com.ixroto.rtmmobile.shopping.modal.request.Basket;
import com.ixroto.rtmmobile.shopping.modal.request.BasketRequest;
import com.ixroto.rtmmobile.shopping.modal.request.Items;
import com.ixroto.rtmmobile.shopping.modal.request.Merchant;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestJsonFactory {

	private static final String logTag = RequestJsonFactory.class
			.getSimpleName();
	/**
	 * Shared generator used only to pad page limits in the production environment.
	 */
	private static final Random random = new Random();
	/**
	 * Public mutable state read by buildRuleProductsRequest, which looks up only the "ruleID" key;
	 * other keys have no effect on it.
	 */
	public static final android.support.v4.util.ArrayMap<String, Integer> ruleIds = new android.support.v4.util.ArrayMap<>();

	/**
	 * Returns the per-unit price of a bundle's custom products: the sum of quantity × price over
	 * every discounted product. A null outer list or a null inner list adds nothing. For example,
	 * prices "2.5" × 4 and "1" × 3 give 13.
	 */
	private static float sumDiscountedPrices(final List<RuleCustomProduct> lCustomProducts) {
		float amount = 0F;
		if (lCustomProducts != null) {
			for (RuleCustomProduct ruleCustomProduct : lCustomProducts) {
				if (ruleCustomProduct.getRuleBrandRuleDiscountedProduct() == null) {
					continue;
				}
				for (RuleDiscountedProduct lProduct : ruleCustomProduct.getRuleBrandRuleDiscountedProduct()) {
					float lAmount = 0F;
					// An unparseable price is logged and counted as 0, so one bad entry lowers the
					// sum instead of aborting the basket.
					try {
						lAmount = Float.parseFloat(lProduct.getPrice());
					} catch (NumberFormatException e) {
						AppLog.logError("TAG", "number format exception " + e);
						lAmount = 0F;
					}
					amount += (lProduct.getQuantity() * lAmount);
				}
			}
		}
		return amount;
	}

	/**
	 * Returns the empty string if any JSONException occurs, so callers receive either a full body
	 * or "".
	 */
	public static String buildRuleProductsRequest() {
		String request = "";
		try {
			JSONObject requestHeader = new JSONObject();
			requestHeader.put("satn", AppPrefs.generateNextSatn());
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("Request", requestHeader);
			// Outside production the limit is exactly 500; in production nextInt(1000) adds
			// 0..999, giving 500..1499.
			int limit = 500;
			if (EnvironmentConfig.isProductionEnv())
				limit += random.nextInt(1000);
			jsonObject.put("limit", limit);
			jsonObject.put("page", 1);
			Integer ruleId = ruleIds.get("ruleID");
			// The null check must come first because `ruleId != 0` unboxes the Integer. A missing
			// or zero entry leaves "ruleID" out of the body entirely.
			if (ruleId != null && ruleId !=  0) {
				jsonObject.put("ruleID", ruleId);
			}
			request = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * Wraps the given order id with a fresh header; the whole body is logged through logError.
	 */
	public static String buildOrderHistoryDetailRequest(final String orderId) {

		GetOrderHistoryDetailRequest request = new GetOrderHistoryDetailRequest();
		com.ixroto.rtmmobile.common.modal.request.Request requestheader = new com.ixroto.rtmmobile.common.modal.request.Request();
		requestheader.setSatn(AppPrefs.generateNextSatn());
		request.setRequest(requestheader);
		request.setOrderID(orderId);

		Gson gson = new Gson();
		String orderHistoryDetailRequest = gson.toJson(request);

		AppLog.logError(logTag,
				"GetOrderHistoryDetail Api request content :: " + orderHistoryDetailRequest);
		return orderHistoryDetailRequest;
	}

	/**
	 * build register retailer request
	 * 
	 * @return jsonRequest
	 */
	public static String buildRegisterRetailerRequest(
			final String coke_id, final String email) {

		// Uses the activation-screen Request class for the header rather than the common one, so
		// the header shape follows that model.
		com.ixroto.rtmmobile.activationscreen.modal.registerretailer.request.Request request = new com.ixroto.rtmmobile.activationscreen.modal.registerretailer.request.Request();
		request.setSatn(AppPrefs.generateNextSatn());
		RegisterRetailerRequest requestBody = new RegisterRetailerRequest();
		requestBody.setCokeID(coke_id);
		requestBody.setEmail(email);
		requestBody.setRequest(request);

		String registerRetailerRequest = new Gson().toJson(requestBody);
		AppLog.logDebug(logTag, "Register retailer Api Request ::"
				+ registerRetailerRequest);
		return registerRetailerRequest;
	}

	public static String buildVerifySecurityQuestionRequest(
			final String questionid, final String input_answer,
			final String input_password) {

		// The email comes from the "email_id" preference, not from a parameter. Both password and
		// answer go through ApiUtils.sha1Hex before being set, and the log line records only that
		// the body was built.
		VerifySecurityQuestionApiRequest request = new VerifySecurityQuestionApiRequest();

		com.ixroto.rtmmobile.common.modal.request.Request requestobj = new com.ixroto.rtmmobile.common.modal.request.Request();
		requestobj.setSatn(AppPrefs.generateNextSatn());
		request.setRequest(requestobj);
		request.setEmail(AppPrefs.getString("email_id"));
		request.setPassword(ApiUtils.sha1Hex(input_password));
		request.setQuestionID(questionid);
		request.setAnswer(ApiUtils.sha1Hex(input_answer));

		Gson gson = new Gson();
		String securityQuestionRequest = gson.toJson(request);

		AppLog.logError(logTag, "Verify Security Question Api request created");

		return securityQuestionRequest;
	}

	/**
	 * Only contentType[0] is used. With no argument that index throws, and the exception is
	 * caught: in debug mode it is rethrown, otherwise request stays null and Gson serializes it as
	 * "null".
	 */
	public static String buildBlogRequest(final String... contentType) {

		BlogApiRequest request = null;
		try {

			com.ixroto.rtmmobile.common.modal.request.Request requestobj = new com.ixroto.rtmmobile.common.modal.request.Request();
			requestobj.setSatn(AppPrefs.generateNextSatn());

			request = new BlogApiRequest();
			request.setRequest(requestobj);
			request.setType(contentType[0]);
		} catch (Exception e) {
			AppLog.logException(e);
			if (AppUtils.isDebugMode()) {
				// Rethrowing compiles without a throws clause because the try body can only throw
				// unchecked exceptions.
				throw e;
			}
		}

		Gson gson = new Gson();
		String blogRequest = gson.toJson(request);

		AppLog.logError(logTag, "Blog Api request :: " + blogRequest);

		return blogRequest;
	}

	/**
	 * id_secret must hold at least three entries, read in order as merchant ID, terminal ID and
	 * secret key. The body is returned without being logged.
	 */
	public static String buildBasketRequest(final String[] id_secret, final String orderNotes) {

		BasketRequest basketRequest = new BasketRequest();
		com.ixroto.rtmmobile.common.modal.request.Request request = new com.ixroto.rtmmobile.common.modal.request.Request();
		request.setSatn(AppPrefs.generateNextSatn());
		basketRequest.setRequest(request);

		Identifier identifier = new Identifier();
		// The same "1014" type paired with the stored email is used by the order-history request
		// and by the email branch of the OTP request.
		identifier.setType("1014");
		identifier.setIdentity(AppPrefs.getString("email_id"));
		basketRequest.setIdentifier(identifier);

		Merchant merchant = new Merchant();
		merchant.setMerchantID(id_secret[0]);
		merchant.setTerminalID(id_secret[1]);
		merchant.setSecretKey(id_secret[2]);
		basketRequest.setMerchant(merchant);

		basketRequest.setPaymentMode("cod");
		// A null note becomes "" so the field is always present.
		basketRequest.setDeliveryNotes(orderNotes == null ? "" : orderNotes);

		// Must run after the header and merchant are set; it attaches both the basket and the
		// computed originalAmount to basketRequest.
		fillBasket(basketRequest);

		return new Gson().toJson(basketRequest);
	}

	/**
	 * creates the basket
	 */
	private static void fillBasket(final BasketRequest br) {

		//creating the basket object and adding items to it
		Basket basket = new Basket();
		// Cart entries are plain Objects. Only Product, ProductBundle and DailyDeals are
		// recognized, and any other type is skipped for both the total and the item lines.
		List<Items> lItems = new ArrayList<>();

		List<Object> lCartItems = CartManager.getInstance().getCartItems();
		float totalAmount = 0F;
		int nofItems = 0;
		int loyaltyPoints = 0;
		for (Object obj : lCartItems) {
			if (obj instanceof Product) {
				// A Product adds price × used, for example "12.5" × 2 = 25. A non-numeric price
				// throws NumberFormatException out of this method because it is not caught here.
				int prodQuantity = ((Product) obj).getUsed();
				totalAmount += (Float.parseFloat(((Product) obj).getPrice())
						* prodQuantity);
			} else if (obj instanceof ProductBundle) {
				int productBundleQuantity = ((ProductBundle) obj).getUsed();
				List<RuleCustomProduct> lRuleCustomProduct = ((ProductBundle) obj).getRuleCustomProducts();
				List<RuleCustomProduct> lDiscountCustomProducts = ((ProductBundle) obj).getDiscountCustomProducts();

				// A bundle with any custom product lists is priced from those lists, as the
				// per-unit sum times the bundle quantity. Otherwise it is priced from
				// getRuleProducts, which must then be non-null.
				if ((lRuleCustomProduct != null && lRuleCustomProduct.size() > 0) || (lDiscountCustomProducts != null && lDiscountCustomProducts.size() > 0)) {
					totalAmount += sumDiscountedPrices(lRuleCustomProduct) * productBundleQuantity;
					totalAmount += sumDiscountedPrices(lDiscountCustomProducts) * productBundleQuantity;
				} else {

					for (RuleDiscountedProduct ruleProd : ((ProductBundle) obj).getRuleProducts()) {
						float l_price = Float.parseFloat(ruleProd.getPrice());
						// Each rule product adds bundle quantity × price × its own quantity, for
						// example 4 × 3 × 2 = 24.
						float amount = productBundleQuantity * l_price;
						totalAmount += (amount * ruleProd.getQuantity());
					}
				}

				// Redeem points count only for bundles that are actually in use. For example, "50"
				// points with used 3 adds 150 points and 3 to nofItems; a non-numeric value throws
				// from parseInt.
				if (!TextUtils.isEmpty(((ProductBundle)obj).getRedeemPoints()) && productBundleQuantity > 0) {
					loyaltyPoints += Integer.parseInt(((ProductBundle)obj).getRedeemPoints()) * productBundleQuantity;
					nofItems += productBundleQuantity;
				}

				// Basket-off bundles subtract discountAmount × used from the running total, for
				// example "5" × 2 removes 10.
				if (((ProductBundle) obj).isBasketOff()) {

					float dampingAmount = Float
							.parseFloat(((ProductBundle) obj).getDiscountAmount());
					totalAmount -= (dampingAmount * ((ProductBundle) obj)
							.getUsed());
					AppLog.logError("rebate",
							"RequestJsonFactory rebate updated amount" + totalAmount);
				}
				//for daily deals
			} else if (obj instanceof DailyDeals) {
				int dailyDealQuantity = ((DailyDeals) obj).getUsed();
				// A daily deal adds (amount + discountAmount) × used, for example (8 + 2) × 3 =
				// 30. toItem uses the same amount + discountAmount sum as the unit price.
				float dailyDealPrice = Float.parseFloat(((DailyDeals) obj).getAmount());
				float pricePlusdiscount = Float.parseFloat(((DailyDeals) obj).getDiscountAmount())
						+ dailyDealPrice;
				totalAmount += (pricePlusdiscount * dailyDealQuantity);
			}
			// Products and daily deals each become one line. A bundle expands into its component
			// product lines followed by the bundle line itself.
			if (obj instanceof Product || obj instanceof DailyDeals) {
				lItems.add(toItem(obj));
			} else if (obj instanceof ProductBundle) {
				List<Items> itemsList = buildBundleItems(obj);// for multiple products, type: ProductBundle
				if (itemsList != null)
					lItems.addAll(itemsList);
			}
		}
		// One LoyaltyPoints line is appended after all cart lines, and only when at least one
		// bundle contributed redeem points.
		if (nofItems > 0)
			lItems.add(loyaltyPointsItem(loyaltyPoints, nofItems));

		basket.setItems(lItems);
		// Counts cart entries, not item lines or quantities. One bundle holding three products
		// reports "1" even though it adds four lines.
		basket.setNumberOfItems(String.valueOf(lCartItems.size()));
		br.setBasket(basket);

		//calculating taxes & totals
		OriginalAmount originalAmount = new OriginalAmount();
		// Every price line uses this currency code except the loyalty line, which uses "999".
		originalAmount.setCurrencyCode("104");

		// The stored discount_rate is treated as a percentage of the total, for example rate "10"
		// on 200 removes 20, leaving 180. A missing value makes Double.parseDouble throw
		// NullPointerException and a malformed one NumberFormatException; both leave the total
		// unchanged.
		try {
			double discountRate = Double.parseDouble(AppPrefs.getString("discount_rate"));
			double discountMoney = discountRate / 100;
			discountMoney = discountMoney * totalAmount;

			totalAmount = (float) (totalAmount - discountMoney);
			AppLog.logVerbose(logTag,"DiscountRate is : " + discountRate
					+ "   --after discount--  " + totalAmount);
		} catch (NullPointerException | NumberFormatException e) {
			AppLog.logError(logTag,"Error formatting discountRate");
		}

		// A fixed 6 percent is added after the discount, for example 180 + 10.8 = 190.8. The sum
		// is then passed to OrderCalculator.roundToNearestFive, whose string becomes the basket
		// amount.
		float vatTax = 0.06f * totalAmount;
		float netCartAmount = totalAmount + vatTax;
		String netCartAmountInStr = OrderCalculator.roundToNearestFive(netCartAmount);
		originalAmount.setAmount(netCartAmountInStr);
		br.setOriginalAmount(originalAmount);
	}

	/**
	 * The amount is the total points across all bundles, not a per-unit value, and the quantity is
	 * the number of bundle units. Continuing the example, amount "150" with quantity "3" and an
	 * empty sku.
	 */
	private static Items loyaltyPointsItem(final int redeemPoints, final int quantity) {
		Items loyaltyItem = new Items();
		loyaltyItem.setType("LoyaltyPoints");
		loyaltyItem.setSku("");
		loyaltyItem.setQuantity(String.valueOf(quantity));
		OriginalAmount originalAmount = new OriginalAmount();
		originalAmount.setCurrencyCode("999");
		originalAmount.setAmount(String.valueOf(redeemPoints));
		loyaltyItem.setOriginalUnitPrice(originalAmount);
		return loyaltyItem;

	}

	/**
	 * Appends one "Product" line per discounted product into itemsList, which it changes in place.
	 * Quantity is the product quantity × parentQuantity, for example 2 × 3 bundles gives "6". The
	 * unit price is the product's raw price string, copied without parsing. Null lists and null
	 * inner lists add nothing.
	 */
	private static void addCustomProductItems(List<Items> itemsList, List<RuleCustomProduct> productList, int parentQuantity) {

		if (productList != null) {

			for (RuleCustomProduct bundleProd : productList) {

				if (bundleProd.getRuleBrandRuleDiscountedProduct() != null) {

					for (RuleDiscountedProduct product : bundleProd.getRuleBrandRuleDiscountedProduct()) {

						Items items = new Items();
						items.setType("Product");
						items.setSku(product.getSku());
						items.setDescription(product.getDescription());
						items.setQuantity(String.valueOf(product.getQuantity() * parentQuantity));
						OriginalAmount originalAmount = new OriginalAmount();
						originalAmount.setCurrencyCode("104");
						originalAmount.setAmount(product.getPrice());
						items.setOriginalUnitPrice(originalAmount);
						itemsList.add(items);
					}
				}
			}
		}
	}

	/**
	 * Returns null for anything that is not a ProductBundle, which fillBasket checks for before
	 * adding.
	 */
	private static List<Items> buildBundleItems(Object bundleObj) {

		List<Items> lItems = null;
		if (bundleObj instanceof ProductBundle) {
			lItems = new ArrayList<>();
			Items bundleItems = new Items();
			ProductBundle bundle = (ProductBundle) bundleObj;

			// The bundle line's unit price is amount + discountAmount; either value failing to
			// parse throws.
			float bundlePrice = Float.parseFloat(bundle.getAmount())
					+ Float.parseFloat(bundle.getDiscountAmount());

			// String.valueOf on a float always keeps a decimal part, so amount "12" with discount
			// "3" becomes "15.0".
			String totalAmount = String.valueOf(bundlePrice);
			String sku = bundle.getProductBundleID();
			String description = bundle.getDescription();
			int quantity = bundle.getUsed();
			String quantityStr = String.valueOf(quantity);

			bundleItems.setType("ProductBundle");
			bundleItems.setSku(sku);
			bundleItems.setDescription(description);
			bundleItems.setQuantity(quantityStr);
			OriginalAmount originalAmount = new OriginalAmount();
			originalAmount.setCurrencyCode("104");
			originalAmount.setAmount(totalAmount);
			bundleItems.setOriginalUnitPrice(originalAmount);

			addCustomProductItems(lItems, bundle.getRuleCustomProducts(),
					quantity);
			addCustomProductItems(lItems, bundle.getDiscountCustomProducts(),
					quantity);

			// The bundle line is added last, after its component product lines.
			lItems.add(bundleItems);
		}
		return lItems;
	}
	/**
	 * convert a {@link Product}, {@link DailyDeals}
	 * to {@link Items}
	 * @param object a Product, DailyDeals
	 * @return items
	 */
	private static Items toItem(Object object) {

		// All fields default to "", so an unsupported type yields a line with empty strings;
		// fillBasket only passes Product or DailyDeals.
		Items items = new Items();
		String prodPrice = "";
		String prodType = "";
		String prodSKU = "";
		String prodDescription = "";
		String prodQuantity = "";
		if (object instanceof Product) {
			prodPrice = ((Product) object).getPrice();
			prodType = "Product";
			prodSKU = ((Product) object).getSku();
			prodDescription = ((Product) object).getDescription();
			prodQuantity = String.valueOf(((Product) object).getUsed());
		} else if (object instanceof DailyDeals) {
			// A daily deal is sent as a "ProductBundle" line, keyed by its bundle ID and priced at
			// amount + discountAmount.
			prodType = "ProductBundle";
			float basePrice = Float.parseFloat(((DailyDeals) object)
					.getAmount());
			float pricePlusDiscount = basePrice
					+ Float.parseFloat(((DailyDeals) object)
							.getDiscountAmount());
			prodPrice = String.valueOf(pricePlusDiscount);

			prodSKU = ((DailyDeals) object).getProductBundleID();
			prodDescription = ((DailyDeals) object).getDescription();
			prodQuantity = String.valueOf(((DailyDeals) object).getUsed());
		}
		items.setType(prodType);
		items.setSku(prodSKU);
		items.setDescription(prodDescription);
		items.setQuantity(prodQuantity);
		OriginalAmount originalAmount = new OriginalAmount();
		originalAmount.setCurrencyCode("104");
		originalAmount.setAmount(prodPrice);
		items.setOriginalUnitPrice(originalAmount);

		return items;
	}


	/**
	 * creates the json of the brands get request
	 */
	public static String buildBrandsGetRequest() {

		// Uses the builder-style with* methods of the promos Request model instead of setters.
		BrandsGetRequest request = new BrandsGetRequest();
		com.ixroto.rtmmobile.promosscreen.modal.request.Request requestObj = new com.ixroto.rtmmobile.promosscreen.modal.request.Request();

		// The limit is 70 outside production; in production it is 70 plus 0..999 from the shared
		// Random.
		int limit = 70;
		if (EnvironmentConfig.isProductionEnv())
			limit += random.nextInt(1000);
		requestObj.withSatn(AppPrefs.generateNextSatn());
		// The same fixed "100009" value appears as the identity in buildLoyaltyPointsRequest.
		request.withRequest(requestObj).withIssuerId("100009")
				.withPage(1).withLimit(limit);
		Gson gson = new Gson();
		String brandsGetRequest = gson.toJson(request);
		AppLog.logError(logTag, "GetOffersApiRequest::" + brandsGetRequest);
		return brandsGetRequest;
	}


	/**
	 * creates the json of verify otp request
	 * @param otp string pin
	 * @param phone mobile no
	 * @return request json
	 */
	public static String buildVerifyOtpRequest(final String otp,
											   final String phone) {
		String type = "";
		String value = "";
		com.ixroto.rtmmobile.activationscreen.modal.verifyotp.request.Request request = new com.ixroto.rtmmobile.activationscreen.modal.verifyotp.request.Request();
		request.setSatn(AppPrefs.generateNextSatn());

		com.ixroto.rtmmobile.activationscreen.modal.verifyotp.request.Identifier identifier = new com.ixroto.rtmmobile.activationscreen.modal.verifyotp.request.Identifier();
		// A non-empty phone selects type "1000" with the phone number. Otherwise the stored email
		// is used with type "1014".
		if (!TextUtils.isEmpty(phone)) {
			value = phone;
			type = "1000";
			identifier.setIdentity(value);
			identifier.setType(type);
		} else {
			value = AppPrefs.getString("email_id");
			type = "1014";
			identifier.setIdentity(value);
			identifier.setType(type);
		}

		VerifyOTPRequest requestBody = new VerifyOTPRequest();
		requestBody.setRequest(request);
		// The email and stored ID in the body always come from preferences, whichever identifier
		// branch was taken above. The OTP is placed in the body exactly as passed in.
		requestBody.setEmail(AppPrefs.getString("email_id"));
		requestBody.setCokeID(AppPrefs.getString("coke_id"));
		requestBody.setOTP(otp);
		requestBody.setIdentifier(identifier);
		Gson gson = new Gson();
		String verifyOtpRequest = gson.toJson(requestBody);
		AppLog.logError(logTag, "Verify OTP request created");
		return verifyOtpRequest;
	}


	/**
	 *
	 * @param email input email to send in request
	 */
	public static String buildForgotPasswordRequest(final String... email) {

		// Only the first vararg is read. A null or empty value becomes "", and a call with no
		// arguments throws ArrayIndexOutOfBoundsException.
		String input_email = "";
		if (!TextUtils.isEmpty(email[0]))
			input_email = email[0];
		com.ixroto.rtmmobile.common.modal.request.Request request = new com.ixroto.rtmmobile.common.modal.request.Request();
		request.setSatn(AppPrefs.generateNextSatn());

		ResetPasswordWithEmailRequest pwdwithemailmodel = new ResetPasswordWithEmailRequest();
		pwdwithemailmodel.setRequest(request);
		pwdwithemailmodel.setEmail(input_email);

		Gson gson = new Gson();
		String pwdwithemailjson = gson.toJson(pwdwithemailmodel);

		AppLog.logError(logTag,
				"Forgot password api request :: " + pwdwithemailjson);

		return pwdwithemailjson;
	}


	/**
	 * builds and returns the order history api request
	 */
	public static String buildOrderHistoryRequest() {

		// Always asks for the first page of 10 entries, identified by the stored email with type
		// "1014".
		GetOrderHistoryRequest request = new GetOrderHistoryRequest();
		com.ixroto.rtmmobile.common.modal.request.Request requestheader = new com.ixroto.rtmmobile.common.modal.request.Request();
		requestheader.setSatn(AppPrefs.generateNextSatn());

		Identifier identifier = new Identifier();
		identifier.setIdentity(AppPrefs.getString("email_id"));
		identifier.setType("1014");

		request.setRequest(requestheader);
		request.setIdentifier(identifier);
		request.setPage(1);
		request.setLimit(10);

		Gson gson = new Gson();
		String orderHistoryRequest = gson.toJson(request);
		AppLog.logError(logTag,
				"GetOrderHistory Api request content :: " + orderHistoryRequest);
		return orderHistoryRequest;
	}

	/**
	 * create login request
	 */
	public static String buildLoginRequest(final String... params) {

		// Expects at least three varargs in the order id, email and password; fewer throws. Each
		// null or empty value becomes "".
		String coke_id = !TextUtils.isEmpty(params[0]) ? params[0] : "";
		String email = !TextUtils.isEmpty(params[1]) ? params[1] : "";
		String password = !TextUtils.isEmpty(params[2]) ? params[2] : "";

		com.ixroto.rtmmobile.loginscreen.model.request.Request request = new com.ixroto.rtmmobile.loginscreen.model.request.Request();
		request.setSatn(AppPrefs.generateNextSatn());

		LoginRequest loginrequestmodel = new LoginRequest();
		loginrequestmodel.setRequest(request);
		loginrequestmodel.setEmail(email);
		loginrequestmodel.setCokeID(coke_id);
		// Even an empty password goes through ApiUtils.sha1Hex, so the password field always holds
		// its result.
		loginrequestmodel.setPassword(ApiUtils.sha1Hex(password));

		Gson gson = new Gson();
		String loginrequest = gson.toJson(loginrequestmodel);

		AppLog.logError(logTag, "Login api request created");

		return loginrequest;
	}

	/**
	 * builds the loyalty points request
	 */
	public static String buildLoyaltyPointsRequest() {

		// The identifier is the fixed pair "100009" / "1000", so this body does not depend on the
		// signed-in user apart from the header sequence.
		IdentifiedRequest identifiedRequest = new IdentifiedRequest();
		com.ixroto.rtmmobile.common.modal.request.Request requestHeader = new com.ixroto.rtmmobile.common.modal.request.Request();
		requestHeader.setSatn(AppPrefs.generateNextSatn());
		RequestIdentifier identifier = new RequestIdentifier();
		identifier.setIdentity("100009");
		identifier.setType("1000");
		identifiedRequest.setRequest(requestHeader);
		identifiedRequest.setIdentifier(identifier);

		Gson gson = new Gson();
		String loyaltyPointsRequest = gson.toJson(identifiedRequest);

		AppLog.logError(logTag,
				"GelLoyaltyPoints Api request content :: " + loyaltyPointsRequest);

		return loyaltyPointsRequest;
	}

	public static String buildChangePasswordRequest(final String... params) {

		// params[0] is the old password and params[1] the new one; a shorter array throws. Null or
		// empty values become "" before both go through ApiUtils.sha1Hex.
		String oldPassword = "";
		String newPassword = "";
		if (!TextUtils.isEmpty(params[0]))
			oldPassword = params[0];
		if (!TextUtils.isEmpty(params[1]))
			newPassword = params[1];

		com.ixroto.rtmmobile.common.modal.request.Request request = new com.ixroto.rtmmobile.common.modal.request.Request();
		request.setSatn(AppPrefs.generateNextSatn());

		ChangePasswordRequest changePasswordRequestmodel = new ChangePasswordRequest();
		changePasswordRequestmodel.setRequest(request);
		changePasswordRequestmodel.setEmail(AppPrefs.getString("email_id"));
		changePasswordRequestmodel.setCokeId(AppPrefs.getString("coke_id"));
		changePasswordRequestmodel.setOldPassword(ApiUtils
				.sha1Hex(oldPassword));
		changePasswordRequestmodel.setNewPassword(ApiUtils
				.sha1Hex(newPassword));

		Gson gson = new Gson();
		String changePasswordrequest = gson.toJson(changePasswordRequestmodel);

		AppLog.logError(logTag, "Change Password api request created");

		return changePasswordrequest;
	}

	public static String buildFetchSecurityQuestionsRequest() {

		// The body carries only the sequenced header.
		FetchSecurityQuestionsRequest fetchSecurityQuestions = new FetchSecurityQuestionsRequest();
		com.ixroto.rtmmobile.common.modal.request.Request request = new com.ixroto.rtmmobile.common.modal.request.Request();
		request.setSatn(AppPrefs.generateNextSatn());
		fetchSecurityQuestions.setRequest(request);

		Gson gson = new Gson();
		String fetchSecurityQuestionsRequest = gson
				.toJson(fetchSecurityQuestions);

		AppLog.logError(logTag,
				"Fetch Security Question Api request :: " + fetchSecurityQuestionsRequest);

		return fetchSecurityQuestionsRequest;
	}

	/**
	 * params[0] is the quantity and params[1] the coupon code; a shorter array throws. The
	 * quantity is sent as the given string without parsing.
	 */
	public static String buildCheckOfferRequest(final String[] params) {

		String quantity = "";
		String couponCode = "";
		if (!TextUtils.isEmpty(params[0]))
			quantity = params[0];
		if (!TextUtils.isEmpty(params[1]))
			couponCode = params[1];

		com.ixroto.rtmmobile.promosscreen.modal.request.Request request = new com.ixroto.rtmmobile.promosscreen.modal.request.Request();
		request.setSatn(AppPrefs.generateNextSatn());

		CheckOfferRequest checkOfferRequest = new CheckOfferRequest();
		checkOfferRequest.setRequest(request);
		checkOfferRequest.setEmailID(AppPrefs.getString("email_id"));
		checkOfferRequest.setQuantity(quantity);
		checkOfferRequest.setCouponCode(couponCode);

		Gson gson = new Gson();
		String checkOfferrequest = gson.toJson(checkOfferRequest);

		AppLog.logError(logTag,
				"Check offer api request :: " + checkOfferrequest);

		return checkOfferrequest;
	}

	public static String buildUserSecurityQuestionRequest(){

		// The body carries the header plus the stored email and stored ID, with no caller input.
		com.ixroto.rtmmobile.common.modal.request.Request request = new com.ixroto.rtmmobile.common.modal.request.Request();
		request.setSatn(AppPrefs.generateNextSatn());

		UserSecurityQuestionApiRequest requestobj =  new UserSecurityQuestionApiRequest();
		requestobj.setRequest(request);
		requestobj.setEmail(AppPrefs.getString("email_id"));
		requestobj.setCokeId(AppPrefs.getString("coke_id"));

		Gson gson = new Gson();
		String userSecurityQuestionRequest = gson.toJson(requestobj);

		AppLog.logError(logTag, "Blog Api request :: " + userSecurityQuestionRequest);

		return userSecurityQuestionRequest;
	}

}
