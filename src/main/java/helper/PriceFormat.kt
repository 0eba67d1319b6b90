/*
 * Prices as the pay sheets show them: two decimals, so 99.0 reads "99.00" and 0.5 "0.50".
 */
@file:JvmName("PriceFormat")

package helper

import java.math.BigDecimal
import java.math.RoundingMode

fun Double.priceString(): String = BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).toPlainString()
