/*
 * Computes order totals from the shared CartManager cart and formats money strings.
 * calculateOrderTotals walks every cart item, handling Product, ProductBundle and DailyDeals, and
 * accumulates unit counts, discounts and a pre-tax subtotal. It then applies the stored
 * discount_rate percentage and the tax rate and returns seven values as strings.
 * roundToNearestFive, formatAmount and formatDecimal are string formatters, and formatDecimal
 * shares one DecimalFormat instance.
 */
package com.ixroto.rtmmobile.common.util;

import com.ixroto.rtmmobile.common.controller.modalcontroller.CartManager;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;
import com.ixroto.rtmmobile.promosscreen.modal.response.DailyDeals;
import com.ixroto.rtmmobile.promosscreen.modal.response.ProductBundle;
import com.ixroto.rtmmobile.promosscreen.modal.response.RuleCustomProduct;
import com.ixroto.rtmmobile.promosscreen.modal.response.RuleDiscountedProduct;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/*
 This util class contains order related functions:
 - Discount Calculation method depending on type of Cart Object
 - Method to format amount
 - Order Recalculation
 */

public class OrderCalculator {

    // GST rate applied to the discounted subtotal
    private static final float TAX_PERCENT = 0.06f;

    /**
     * Shared formatter for formatDecimal: no grouping, at least one integer digit and exactly two
     * decimals, so 3 gives "3.00". It uses the default locale's symbols, unlike the English
     * symbols forced elsewhere in this class.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("######################0.00");

    // Calculate Item Discounts from List of RuleDiscountedProduct passed as argument
    // operator=true - sums the differences between rcp and rrp case prices
    // operator=false - sums the rcp case prices
    private static float sumDiscountedPrices(List<RuleDiscountedProduct> products, boolean operator) {
        // Example: rcp "10.0", rrp "7.0" and quantity 2 add 6.0 when operator is true and 20.0
        // when false. Entries whose needed prices are null are skipped, but the list itself must
        // be non-null.
        float totalSum = 0;
        for (RuleDiscountedProduct product : products) {
            int qty = product.getQuantity();
            String rcpCasePriceWGST = product.getRcpCasePriceWGST();
            if(operator){
                // Finds out rules discounts
                if (rcpCasePriceWGST != null && product.getRrpCasePrice()!=null) {
                    totalSum += (Float.parseFloat(rcpCasePriceWGST)-Float.parseFloat(product.getRrpCasePrice())) * qty ;
                }
            }else{
                // Finds out discounts
                if (rcpCasePriceWGST != null) {
                    totalSum += qty * Float.parseFloat(rcpCasePriceWGST);
                }
            }
        }
        return totalSum;
    }

    // Rounds off amount to nearest 5
    public static String roundToNearestFive(double amount) {
        AppLog.logVerbose("TAG", "Initial amount : "+amount);

        // English symbols guarantee a '.' separator, so the split below finds two parts, and the
        // 0.00 pattern guarantees exactly two decimal digits.
        NumberFormat formatter = new DecimalFormat("############0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String formattedAmount = formatter.format(amount);

        AppLog.logVerbose("TAG", "Formatted amount : "+formattedAmount);
        String[] amountParts = formattedAmount.split("\\.");
        int wholePart = Integer.parseInt(amountParts[0]);
        int firstDecimal = Character.getNumericValue(amountParts[1].charAt(0));
        int secondDecimal = Character.getNumericValue(amountParts[1].charAt(1));
        AppLog.logVerbose("TAG", "Formatted amount : "+wholePart+"   ----    "+firstDecimal+"   ---   "+secondDecimal);
        int lastDigit;
        // A second decimal of 0 to 2 rounds down to 0, 3 to 7 becomes 5, and 8 or 9 rounds up:
        // 12.34 gives "12.35", 12.31 gives "12.30", and 12.98 carries twice to "13.00".
        if (secondDecimal <= 2) {
            lastDigit = 0;
        } else if (secondDecimal <= 7) {
            lastDigit = 5;
        } else {
            lastDigit = 0;
            firstDecimal += 1;
            // A first decimal of 10 means the carry overflowed, so it wraps to 0 and the whole
            // part goes up by one.
            if (String.valueOf(firstDecimal).length() > 1) {
                firstDecimal = firstDecimal % 10;
                wholePart += 1;
            }
        }
        String roundedAmount = wholePart + "." + firstDecimal + lastDigit;
        AppLog.logVerbose("TAG", "Final roundoff amount : "+roundedAmount);

        return roundedAmount;
    }


    public static String formatAmount(String amount) {
        String pattern = "#,###,###,###,###,###,###,###,###,###,###,###,##0.00";
        return formatWithPattern(amount, pattern);
    }

    private static String formatWithPattern(String amount, String pattern) {
        String formattedAmount = null;
        try {
            // Commas are stripped first so already formatted input such as "1,234.5" parses again,
            // giving "1,234.50". Any failure, including a null amount, is logged and yields null.
            double amt = Double.parseDouble(amount.replaceAll(",", ""));
            DecimalFormat formatter = new DecimalFormat(pattern,
                    DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            formattedAmount = formatter.format(amt);
        } catch (Exception ex) {
            AppLog.logException(ex);
        }
        return formattedAmount;
    }

    // called in calculateOrderTotals for CustomProducts
    private static void addCustomProducts(List<RuleDiscountedProduct> returnList,
                                List<RuleCustomProduct> list) {
        for (RuleCustomProduct brand : list) {
            // Each brand's discounted-product list must be non-null; only non-empty lists are
            // appended, in brand order.
            if(brand.getRuleBrandRuleDiscountedProduct().size()>0) {
                returnList.addAll(brand.getRuleBrandRuleDiscountedProduct());
            }
        }
    }

    /**
     * Returns, in order: units bought, order total, tax, total discount, discount-product
     * quantity, summed quantity and the discount-rate amount, all as String.valueOf text.
     * Quantities count each bundle or deal unit times its per-unit product quantities.
     */
    public static String[] calculateOrderTotals() {
        double orderTotal;
        float totalDiscount = 0;
        float sumDiscounted1 = 0;
        int sumQuantity = 0;
        int discountProductQuantity = 0;
        int unitsBought = 0;

        double total4orderTotal = 0;
        double subtotal4Discount = 0;

        double discountAmount = 0;


        // Items of any other type are ignored.
        for (Object object : CartManager.getInstance().getCartItems()) {
            if (object instanceof Product) {
                Product product = (Product) object;
                int count = product.getUsed();
                unitsBought += count;
                String rcpCasePriceWGST = product.getRcpCasePriceWGST();
                String rrpCasePrice = product.getRrpCasePrice();

                // The case discount is counted only when both prices exist; the subtotal uses the
                // product's own price times the units in the cart.
                if(product.getRrpCasePrice()!=null && rcpCasePriceWGST!=null) {
                    totalDiscount += (Float.parseFloat(rcpCasePriceWGST)-Float.parseFloat(rrpCasePrice)) * count ;
                }
                sumQuantity += count;
                total4orderTotal += ((count) * (Float.parseFloat(product.getRrpCasePrice())));
                subtotal4Discount += (Float.parseFloat(product.getPrice()) * count);

                } else if (object instanceof ProductBundle) {
                int count = ((ProductBundle) object).getUsed();
                unitsBought += count;
                ProductBundle productItem = (ProductBundle) object;
                List<RuleCustomProduct> ruleCustomProducts = productItem.getRuleCustomProducts();
                List<RuleCustomProduct> discountCustomProducts = productItem.getDiscountCustomProducts();

                boolean hasCustomProducts = false;
                // A bundle counts as custom when either custom list is non-empty; its order total
                // is then built per product below instead of from the bundle amount.
                if ((ruleCustomProducts != null && ruleCustomProducts.size() > 0) || (discountCustomProducts != null && discountCustomProducts.size() > 0)) {
                    hasCustomProducts = true;
                }
                boolean basketoff = productItem.isBasketOff();

                if (!hasCustomProducts) {
                    total4orderTotal += (Float.parseFloat(((ProductBundle) object).getAmount()) * count);
                }
                List<RuleDiscountedProduct> ruleDiscountedProductList;
                List<RuleDiscountedProduct> discountDiscountedProductList;
                // Custom products are merged after the bundle's own rule products into a new list,
                // so the bundle's lists are not modified. When ruleCustomProducts is null, the bundle's
                // list is used directly.
                if (ruleCustomProducts != null) {
                    List<RuleDiscountedProduct> returnList = new ArrayList<>();
                    if (productItem.getRuleProducts() != null) {
                        returnList.addAll(productItem.getRuleProducts());
                    }
                    addCustomProducts(returnList, ruleCustomProducts);
                    ruleDiscountedProductList = returnList;
                } else {
                    ruleDiscountedProductList = productItem.getRuleProducts();
                }
                if (discountCustomProducts != null) {
                    List<RuleDiscountedProduct> returnList = new ArrayList<>();
                    if (productItem.getDiscountProducts() != null) {
                        returnList.addAll(productItem.getDiscountProducts());
                    }
                    addCustomProducts(returnList, discountCustomProducts);
                    discountDiscountedProductList = returnList;
                } else {
                    discountDiscountedProductList = productItem.getDiscountProducts();
                }
                // The per-unit rule discount scales by bundle units: 3.0 with 2 bundles adds 6.0.
                // Only rule products feed the discount; discount products add only to discountProductQuantity.
                sumDiscounted1 = count * sumDiscountedPrices(ruleDiscountedProductList, true);
                // sumDiscounted1 is overwritten for each item; the running figure lives in
                // totalDiscount.
                totalDiscount += sumDiscounted1;

                // Discount products contribute only to the discount-product quantity, scaled by
                // bundle units; their list must be non-null here.
                for (RuleDiscountedProduct prodDetail : discountDiscountedProductList) {
                    int qty = prodDetail.getQuantity();
                    discountProductQuantity += qty * count;
                }
                for (RuleDiscountedProduct prodDetail : ruleDiscountedProductList) {
                    int qty = prodDetail.getQuantity();
                    sumQuantity += qty * count;

                    if (hasCustomProducts) {
                        total4orderTotal += (count * Float.parseFloat(prodDetail.getRrpCasePrice()) * qty);
                    }


                    subtotal4Discount += (count * Float.parseFloat(prodDetail.getPrice()) * qty);
                }
                // Basket-off bundles subtract the flat discount amount per unit from both totals:
                // 2 units with "5.00" remove 10.0.
                if (basketoff) {
                    float itemTotal = (((ProductBundle) object).getUsed()) * Float.parseFloat(((ProductBundle) object).getDiscountAmount());
                    total4orderTotal -= itemTotal;
                    subtotal4Discount -= itemTotal;
                }
            } else if (object instanceof DailyDeals) {
                int count = ((DailyDeals) object).getUsed();
                unitsBought += count;
                List<RuleDiscountedProduct> ruleProducts = ((DailyDeals) object).getRuleProducts();
                List<RuleDiscountedProduct> discountProducts = ((DailyDeals) object).getDiscountProducts();


                // Rule products add their rcp minus rrp difference, while discount products add
                // their full rcp case price, both scaled by the deal count: 3 deals with one
                // discount product of quantity 1 priced 4.0 add 12.0.
                sumDiscounted1 = (count * sumDiscountedPrices(ruleProducts, true));
                float sumDiscounted2 = (count * sumDiscountedPrices(discountProducts, false));
                totalDiscount = totalDiscount + sumDiscounted1 + sumDiscounted2;


                for (RuleDiscountedProduct prodDetail : discountProducts) {
                    int qty = prodDetail.getQuantity();
                    discountProductQuantity +=  qty * count;
                }
                for (RuleDiscountedProduct prodDetail : ruleProducts) {
                    int qty = prodDetail.getQuantity();
                    sumQuantity +=  qty * count;
                    // itemTotal already includes the deal count, so multiplying by qty gives count
                    // times qty times the rrp case price.
                    float itemTotal = (count) * (Float.parseFloat(prodDetail.getRrpCasePrice()));
                    total4orderTotal += qty * itemTotal;
                    subtotal4Discount += (count * Float.parseFloat(prodDetail.getPrice()) * qty);
                }
            }
        }

        double taxLevied;


        // Discount Rate in %
        try {
            // A missing preference or non-numeric text is caught and logged, leaving the subtotal
            // untouched and the reported discount amount at 0.
            double discountRate = Double.parseDouble(AppPrefs.getString("discount_rate"));

            //Subtotal with Discount Applied
            discountAmount = discountRate / 100 * subtotal4Discount;
            // Example: a rate of 10 on a subtotal of 200 gives a discount amount of 20, leaving
            // 180.
            subtotal4Discount -= discountAmount;

            AppLog.logVerbose("TAG", "DiscountRate is : " + discountRate + "   --after discount--  " + subtotal4Discount);

        } catch (NullPointerException | NumberFormatException ex) {
            AppLog.logError("TAG", "Error formatting discountRate");
        }


        // Tax is charged on the subtotal after the rate discount: 180 gives 10.8 tax and an order
        // total of 190.8.
        taxLevied = TAX_PERCENT * subtotal4Discount;

        orderTotal = subtotal4Discount + taxLevied;

        AppLog.logVerbose("TAG", "Calculated tax : " + taxLevied + "  --OrderTotal without GST--    " + subtotal4Discount + " --Final Order Total-- " + orderTotal);

        return new String[]{String.valueOf(unitsBought), String.valueOf(orderTotal), String.valueOf(taxLevied), String.valueOf(totalDiscount),
                String.valueOf(discountProductQuantity), String.valueOf(sumQuantity), String.valueOf(discountAmount)};
    }

    public static String formatDecimal(String givenString) {
        // Returns "0" rather than a formatted value when the input is null or not a number; "2.5"
        // gives "2.50".
        String resultString = "0";
        try {
            double d = Double.parseDouble(givenString);
            resultString = decimalFormat.format(d);
        } catch (Exception ex) {
            AppLog.logException(ex);
        }
        return resultString;
    }


}
