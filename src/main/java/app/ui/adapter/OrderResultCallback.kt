/*
 * Routes AppApi reservation replies back to the adapter row that started them, through the
 * OrderClickListener passed in.
 */
package app.ui.adapter

import app.stock.optional.ResultCallback

/** Callback that dispatches unified handling by mode: 0=status query, 1=subscribe */
class OrderResultCallback<T> constructor(private val mode: Int, private val listener: Any) : ResultCallback<T> {

    /**
     * Both modes do the same thing: value must be a String and listener an OrderClickListener, or
     * the casts throw. Any mode other than 0 or 1 throws NullPointerException.
     */
    override fun onValueChanged(code: Int, type: Int, value: T) {
        when (mode) {
            // Query reservation status
            0 -> {
                val result = value as String
                val clickListener = listener as OrderClickListener
                clickListener.adapter.onReservationResult(clickListener.holder, result, clickListener.position)
            }
            // Submit reservation
            1 -> {
                val result = value as String
                val clickListener = listener as OrderClickListener
                clickListener.adapter.onReservationResult(clickListener.holder, result, clickListener.position)
            }
            else -> throw NullPointerException()
        }
    }

}
