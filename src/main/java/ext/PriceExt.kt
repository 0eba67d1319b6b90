package ext

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Prices as shown: rounded to cents, without trailing zeros (68.0 shows "68", 6.5 "6.5",
 * 12.345 "12.35").
 */
object PriceExt {

    @JvmStatic
    fun formatPrice(price: Double): String =
        BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
