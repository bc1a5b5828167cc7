/*
 * Shows a list of Book records in a bottom sheet at full height, one card per record, with the
 * trip, the fare breakdown, a payment choice and action buttons. Rows, title and selection come in
 * through setData, which stores them in fields and in the arguments; onCreate restores them for a
 * recreated instance, and onViewCreated builds an ItemAdapter over them. Each card's buttons hand
 * its displayed values or invoice number to the Listener, taken from setListener or from the host
 * in onAttach. The payment field is shared by all cards: radio events from any card write it, and
 * onOrder sends it.
 */
package id.caldetor.android.feature.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.caldetor.android.R
import id.caldetor.android.models.book.Book
import id.caldetor.android.utils.AppConstant
import id.caldetor.android.utils.Helper

class DetailBookDialog : BottomSheetDialogFragment() {
    /**
     * Receives every card action; cleared in onDetach, so the mListener?. calls in the card
     * handlers do nothing after the fragment detaches.
     */
    private var mListener: DetailBookDialog.Listener? = null
    /**
     * Null until setData runs or onCreate restores it from the arguments; onViewCreated reads it
     * with !!, so one of the two must happen first.
     */
    private var data: List<Book>? = null
    private var selected: Book? = null
    private var title = ""
    /**
     * The -1 here matches the default that onCreate uses when it reads "type" back from the
     * arguments.
     */
    private var type: Int? = -1
    /**
     * Holds "saldo" or "cod", written by a card's radio listener and sent as the last argument of
     * onOrder; it stays empty until a radio listener fires with one of those ids.
     */
    private var payment = ""


     companion object {
        const val TAG = "DetailBookDialog"

        /**
         * Rows, title and selection arrive through setData, which also puts them in the
         * arguments, so call it on the returned instance before the dialog is shown.
         */
        fun newInstance():
                DetailBookDialog {
            // The bundle starts empty, so the containsKey("data") check in onCreate fails until
            // setData has added the entries.
            return DetailBookDialog().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }

    fun setListener(listener: DetailBookDialog.Listener) {
        mListener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener passed through setListener is kept. Without one, the host, either a parent
        // fragment or the activity, is the listener when it implements Listener.
        if (mListener != null) return
        if (parentFragment != null) {
            mListener = parentFragment as? Listener
        } else {
            mListener = context as? Listener
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An instance that the system recreates gets back what setData put in its arguments.
        val args = arguments
        // The data == null test skips the restore when setData already ran on this instance, so
        // only a recreated fragment, whose fields start at their defaults, reads back from the
        // bundle.
        if (data == null && args != null && args.containsKey("data")) {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            setData(args.getString("title", ""), args.getInt("type", -1),
                args.getSerializable("data") as List<Book>, args.getSerializable("selected") as Book?)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog here, which is why the cast holds
        // and why the show listener can cast dialog1 the same way.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Show the sheet at full height, already expanded
        dialog.setOnShowListener { dialog1 ->
            dialog1 as BottomSheetDialog
            // design_bottom_sheet is the Material container that wraps this fragment's view; the
            // !! on the next line throws if it is not found when the dialog shows.
            val bottomSheetInternal: FrameLayout? = dialog1.findViewById(R.id.design_bottom_sheet)
            // MATCH_PARENT makes the sheet fill the window; STATE_EXPANDED then opens it fully at
            // once.
            bottomSheetInternal?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            BottomSheetBehavior.from(bottomSheetInternal!!).state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment adds the returned view to the dialog itself.
        val view = inflater.inflate(R.layout.fragment_order_dialog, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        // Cleared before super so no card callback reaches a host that is no longer attached.
        mListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Skips all binding when the fragment has no context, leaving the list without an adapter.
        if (context == null) {
            return
        }
        val list: RecyclerView = view.findViewById(R.id.list)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val closeBtn: ImageView = view.findViewById(R.id.close_btn)

        list.layoutManager = LinearLayoutManager(context)
        tvTitle.text = title
        // Throws if data is still null here; selected is stored in the adapter and not read by it.
        list.adapter = ItemAdapter(data!!, selected)


        closeBtn.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Inner so that bind code can write the fragment's payment field, call dismiss() and reach
     * mListener.
     */
    inner class ItemAdapter(val data: List<Book>, val selected: Book?) : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount(): Int {
            return data.size
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Read on every bind; "driver" selects the confirm and finish buttons, and any other
            // value selects the voucher entry.
            val group_member = AppConstant.TYPESTORE.typeData

            val dt = data[position]
            holder.namepickup.text = dt.name_pickup
            holder.namedest.text = dt.name_dest
            holder.addpickup.text = dt.add_pickup
            holder.adddest.text = dt.add_dest
            holder.duration.text = dt.duration
            holder.distance.text = dt.distance
            holder.distancemeter.text = dt.distancemeter
            holder.type.text = dt.type
            holder.typetext.text = "Detail Order "+dt.type
            holder.balance.text = dt.balance
            holder.latitude.text = dt.latitude
            holder.longitude.text = dt.longitude
            holder.invoice.text = dt.no_invoice
            holder.status.text = dt.status
            holder.methode.text = dt.payment

            // "No Decimal" formats each amount through Helper.convertToCurrency; any other value
            // appends the raw string, so a price of "15000" shows as the currency prefix followed
            // by 15000 unchanged. Each !! throws when that field is null.
            val decimalData = AppConstant.DECIMAL.decimalData
            if (decimalData  == "No Decimal") {
                holder.subtotal.text = AppConstant.CURRENCY.currencyData +  Helper.convertToCurrency(dt.subtotal!!)
                holder.discount.text = AppConstant.CURRENCY.currencyData +  Helper.convertToCurrency(dt.discount!!)
                holder.service.text = AppConstant.CURRENCY.currencyData +  Helper.convertToCurrency(dt.service_fee!!)
                holder.price.text = AppConstant.CURRENCY.currencyData +  Helper.convertToCurrency(dt.price!!)
            } else {
                holder.subtotal.text = AppConstant.CURRENCY.currencyData +  dt.subtotal!!
                holder.discount.text = AppConstant.CURRENCY.currencyData +  dt.discount!!
                holder.service.text = AppConstant.CURRENCY.currencyData +  dt.service_fee!!
                holder.price.text = AppConstant.CURRENCY.currencyData +  dt.price!!
            }

            // The listener is set before the check() below so that the initial selection fires it
            // and fills payment and balancetext. Reversing the order would leave payment empty
            // until the user taps a radio button.
            // A recycled holder may have rb_saldo checked already, and check() then fires nothing.
            holder.job.clearCheck()
            holder.job.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_saldo -> {
                        payment = "saldo"
                        if (decimalData  == "No Decimal") {
                            holder.balancetext.text = "Saldo Anda: " + AppConstant.CURRENCY.currencyData + Helper.convertToCurrency(dt.balance!!)
                        } else {
                            holder.balancetext.text = "Saldo Anda: " + AppConstant.CURRENCY.currencyData + dt.balance!!
                        }

                    }
                    R.id.rb_cod -> {
                        payment = "cod"
                        holder.balancetext.text = "COD"
                    }
                }
            }


            // Selecting rb_saldo fires the listener above, writing "saldo" into the shared payment
            // field and filling balancetext from this card's balance.
            holder.job.check(R.id.rb_saldo)



            // Only an empty latitude hides the order button and the payment section; a null
            // latitude is not equal to "", so both stay visible.
            if (dt.latitude == "") {
                holder.order.visibility = View.GONE
                holder.halpayment.visibility = View.GONE
            } else {
                holder.order.visibility = View.VISIBLE
                holder.halpayment.visibility = View.VISIBLE
            }

            if (dt.payment == "") {
                holder.methode.visibility = View.GONE
            } else {
                holder.methode.visibility = View.VISIBLE
            }
            // The invoice and status rows show and hide together, keyed on the invoice number
            // alone.
            if (dt.no_invoice == "") {
                holder.invoice.visibility = View.GONE
                holder.status.visibility = View.GONE
            } else {
                holder.invoice.visibility = View.VISIBLE
                holder.status.visibility = View.VISIBLE
            }

            // For a driver, "in pickup" shows only confirm and "on the way" shows only finish; for
            // any status other than the three checked, both keep whatever visibility the view
            // already had.
            if (group_member == "driver") {
                if (dt.status == "in pickup") {
                    holder.confirm.visibility = View.VISIBLE
                    holder.finish.visibility = View.GONE

                } else if (dt.status == "on the way") {
                    holder.finish.visibility = View.VISIBLE
                    holder.confirm.visibility = View.GONE

                } else if (dt.status == "finish") {
                    holder.finish.visibility = View.GONE
                    holder.confirm.visibility = View.GONE
                }

                // voucherdata is nullable, so ?. skips this when ll_voucher is absent from the
                // layout.
                holder.voucherdata?.visibility = View.GONE

            } else {
                // For a non-driver, the voucher entry is shown only when the status is none of the
                // three known values, and confirm and finish are always hidden.
                if (dt.status == "in pickup") {
                    holder.voucherdata?.visibility = View.GONE
                } else if (dt.status == "on the way") {
                    holder.voucherdata?.visibility = View.GONE
                } else if (dt.status == "finish") {
                    holder.voucherdata?.visibility = View.GONE
                } else {
                    holder.voucherdata?.visibility = View.VISIBLE
                }

                holder.confirm.visibility = View.GONE
                holder.finish.visibility = View.GONE

            }

            // This only tells an empty discount from a filled one, because a null discount has
            // already thrown at its !! in the amount block above.
            if (dt.discount == "") {
                holder.discounthide.visibility = View.GONE
            } else {
                holder.discounthide.visibility = View.VISIBLE
            }



            // Values are read back from the TextViews rather than from dt, so price is the
            // displayed, currency-prefixed text; the voucher goes out as the EditText's Editable,
            // and the sheet closes afterwards.
            holder.btnvoucher.setOnClickListener {
                val namepickup = holder.namepickup.text.toString().trim()
                val namedest = holder.namedest.text.toString().trim()
                val addpickup = holder.addpickup.text.toString().trim()
                val adddest = holder.adddest.text.toString().trim()
                val duration = holder.duration.text.toString().trim()
                val distance = holder.distance.text.toString().trim()
                val distancemeter = holder.distancemeter.text.toString().trim()
                val price = holder.price.text.toString().trim()
                val type = holder.type.text.toString().trim()
                val latitude = holder.latitude.text.toString().trim()
                val longitude = holder.longitude.text.toString().trim()

                mListener?.onVoucher(namepickup, namedest, addpickup, adddest, duration, distance, distancemeter, price, type, latitude, longitude,holder.voucher.text!!)
                dismiss()
            }


            // Asks for confirmation first: OK closes the alert, sends this row's invoice number
            // through onConfirm, then closes the sheet. Cancelling sends nothing.
            holder.confirm.setOnClickListener {
                val builder = AlertDialog.Builder(context)
                builder.setTitle("Info")
                builder.setMessage("Konfirmasi")
                builder.setCancelable(true)
                builder.setPositiveButton(
                        "OK",
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()

                            // Throws if this row's no_invoice is null.
                            mListener?.onConfirm(dt.no_invoice!!)
                            dismiss()
                        }
                )
                builder.show()
            }



            // Same flow as confirm, but OK reports through onFinish; cancelling sends nothing and
            // leaves the sheet open.
            holder.finish.setOnClickListener {
                val builder = AlertDialog.Builder(context)
                builder.setTitle("Info")
                builder.setMessage("Selesai")
                builder.setCancelable(true)
                builder.setPositiveButton(
                        "OK",
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()

                            mListener?.onFinish(dt.no_invoice!!)
                            dismiss()
                        }
                )
                builder.show()
            }

            // Collects the same displayed values as the voucher button plus the discount text and
            // the shared payment, and leaves the sheet open.
            holder.order.setOnClickListener {
                val namepickup = holder.namepickup.text.toString().trim()
                val namedest = holder.namedest.text.toString().trim()
                val addpickup = holder.addpickup.text.toString().trim()
                val adddest = holder.adddest.text.toString().trim()
                val duration = holder.duration.text.toString().trim()
                val distance = holder.distance.text.toString().trim()
                val distancemeter = holder.distancemeter.text.toString().trim()
                val price = holder.price.text.toString().trim()
                val type = holder.type.text.toString().trim()
                val latitude = holder.latitude.text.toString().trim()
                val longitude = holder.longitude.text.toString().trim()
                val discount = holder.discount.text.toString().trim()



                // payment belongs to the fragment, so it holds the last choice made on any card,
                // not necessarily on this one.
                mListener?.onOrder(namepickup, namedest, addpickup, adddest, duration, distance, distancemeter, price, type, latitude, longitude, discount,payment)

            }

            // The wrapper is made inert on every bind, so taps on it do nothing.
            holder.wrapper?.isEnabled = false
            holder.wrapper?.isClickable = false
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Each new holder inflates its own item_detail_order card.
            return ViewHolder(LayoutInflater.from(parent.context), parent)
        }
    }


    /**
     * Looks up every card view once per inflated card; wrapper and voucherdata are nullable so a
     * layout without ll_wrapper or ll_voucher still binds.
     */
    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_detail_order, parent, false)) {
        internal val namepickup: TextView = itemView.findViewById<TextView>(R.id.tv_namepickup)
        internal val namedest: TextView = itemView.findViewById<TextView>(R.id.tv_namedest)
        internal val addpickup: TextView = itemView.findViewById<TextView>(R.id.tv_addpickup)
        internal val adddest: TextView = itemView.findViewById<TextView>(R.id.tv_adddest)
        internal val distance: TextView = itemView.findViewById<TextView>(R.id.tv_distance)
        internal val distancemeter: TextView = itemView.findViewById<TextView>(R.id.tv_distancemeter)
        internal val duration: TextView = itemView.findViewById<TextView>(R.id.tv_duration)
        internal val typetext: TextView = itemView.findViewById<TextView>(R.id.tv_typetext)
        internal val type: TextView = itemView.findViewById<TextView>(R.id.tv_type)

        internal val price: TextView = itemView.findViewById<TextView>(R.id.tv_price)
        internal val subtotal: TextView = itemView.findViewById<TextView>(R.id.tv_subtotal)
        internal val service: TextView = itemView.findViewById<TextView>(R.id.tv_service)
        internal val discount: TextView = itemView.findViewById<TextView>(R.id.tv_discount)
        internal val discounthide: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_discount)

        internal val balance: TextView = itemView.findViewById<TextView>(R.id.tv_balance)
        internal val balancetext: TextView = itemView.findViewById<TextView>(R.id.tv_balancetext)

        internal val order: LinearLayout = itemView.findViewById<LinearLayout>(R.id.btn_order)
        internal val halpayment: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_payment)
        internal val confirm: LinearLayout = itemView.findViewById<LinearLayout>(R.id.btn_confirm)
        internal val finish: LinearLayout = itemView.findViewById<LinearLayout>(R.id.btn_finish)
        internal val latitude: TextView = itemView.findViewById<TextView>(R.id.tv_latitude)
        internal val longitude: TextView = itemView.findViewById<TextView>(R.id.tv_longitude)
        internal val invoice: TextView = itemView.findViewById<TextView>(R.id.tv_invoice)
        internal val status: TextView = itemView.findViewById<TextView>(R.id.tv_status)

        internal val wrapper: LinearLayout? = itemView.findViewById<LinearLayout>(R.id.ll_wrapper)

        internal val voucher: EditText = itemView.findViewById<EditText>(R.id.et_voucher)
        internal val btnvoucher: ImageView = itemView.findViewById<ImageView>(R.id.btn_voucher)
        internal val voucherdata: LinearLayout? = itemView.findViewById<LinearLayout>(R.id.ll_voucher)
        internal val methode: TextView = itemView.findViewById<TextView>(R.id.tv_methode)
        internal val job: RadioGroup = itemView.findViewById<RadioGroup>(R.id.rg_job)
        internal val methodehide: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_methode)

    }


    /**
     * onOrder and onVoucher receive the text shown in the card's views, and onConfirm and onFinish
     * receive only the invoice number.
     */
    interface Listener {
        fun onOrder(namepickup: String, namedest: String,addpickup: String, adddest: String, duration: String, distance: String, distancemeter: String,price: String, type: String, latitude: String, longitude: String, discount: String ,payment: String)
        fun onConfirm(invoice: String)
        fun onFinish(invoice: String)
        fun onVoucher(namepickup: String, namedest: String,addpickup: String, adddest: String, duration: String, distance: String, distancemeter: String,price: String, type: String, latitude: String, longitude: String, voucher: Editable)
    }

    // Must run before onViewCreated, which reads data with !!. Without it, showing the dialog
    // throws. The values also go into the arguments, for an instance that the system recreates.
    public fun setData(title: String, type: Int, data: List<Book>, selected: Book?) {
        // The fields are filled first so that a fragment that is not recreated binds from them
        // directly, without reading the bundle back.
        this.title = title
        this.type = type
        this.data = data
        this.selected = selected
        (arguments ?: Bundle().also { arguments = it }).apply {
            putString("title", title)
            putInt("type", type)
            // putSerializable needs a Serializable value, so the rows are copied into an ArrayList
            // whatever List type was passed; onCreate casts them back to List<Book>.
            putSerializable("data", ArrayList(data))
            putSerializable("selected", selected)
        }
    }
}
