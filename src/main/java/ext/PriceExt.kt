package ext

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Prices as shown: two decimals, rounded half up (68.0 shows "68.00", 12.345 "12.35").
 */
object PriceExt {

    @JvmStatic
    fun formatPrice(price: Double): String =
        BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
