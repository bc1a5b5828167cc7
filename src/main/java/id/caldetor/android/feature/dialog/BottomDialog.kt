/*
 * Shows a list of DialogModel entries in a full-height bottom sheet, ticks the entry whose id
 * matches the selected one, and reports a tapped entry with the dialog's type before dismissing. A
 * caller builds it with newInstance, calls setData before the view is created and can call
 * setListener. setData keeps the values both in fields and in the arguments, and onCreate reads
 * them back from the arguments after the system recreates the fragment. The listener is found in
 * onAttach and cleared in onDetach. Row clicks read the fragment's own data and type rather than
 * the adapter's copies.
 */
package id.caldetor.android.feature.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.caldetor.android.R
import id.caldetor.android.models.DialogModel

class BottomDialog : BottomSheetDialogFragment() {

    private var mListener: Listener? = null
    private var data: List<DialogModel>? = null

    /**
     * Starts at -1, and -1 is also the restore default. Every assignment is a non-null Int, so the
     * !! in the click handler never sees null.
     */
    private var type: Int? = -1
    private var title: String = ""

    /**
     * Matched by id, not by equality. A null value means no row shows a check.
     */
    private var selected: DialogModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener given to setListener is kept. Without one, it comes from the parent fragment
        // if there is one, otherwise from the host, when that implements Listener.
        if (mListener != null) return
        if (parentFragment != null) {
            // A parent fragment that does not implement Listener leaves mListener null, and the
            // host is then not consulted.
            this.mListener = parentFragment as? Listener
        } else {
            this.mListener = context as? Listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An instance that the system recreates gets back what setData put in its arguments.
        val args = arguments
        // Skipping the restore when data is already set keeps values from a setData call made on
        // this same instance. A missing "selected" key comes back as null.
        if (data == null && args != null && args.containsKey("data")) {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            setData(args.getString("title", ""), args.getInt("type", -1),
                args.getSerializable("data") as List<DialogModel>, args.getSerializable("selected") as DialogModel?)
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Lets the sheet's window draw under the status bar.
        bottomSheetDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Once shown, stretch the sheet to full height and expand it.
        bottomSheetDialog.setOnShowListener { it ->
            val d = it as BottomSheetDialog
            // This id belongs to the Material bottom sheet container. If it is not found, the !!
            // below throws.
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }

        return bottomSheetDialog
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The layout must contain list, tv_title and close_btn, which onViewCreated looks up.
        val v = inflater.inflate(R.layout.fragment_places_dialog, container, false)
        return v
    }

    override fun onDetach() {
        // After this, a listener given to setListener is gone. On a later attach, onAttach takes
        // it from the parent or the host instead.
        mListener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (context != null) {
            val mRecyclerView: RecyclerView = requireView().findViewById(R.id.list)
            mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            requireView().findViewById<TextView>(R.id.tv_title).text = this.title

            // setData must run before the view is created, or this throws. It also keeps the values
            // in the arguments, so an instance recreated by the system has them again.
            requireView().findViewById<RecyclerView>(R.id.list).adapter =
                ItemAdapter(this.data!!, this.selected)
            requireView().findViewById<ImageView>(R.id.close_btn).setOnClickListener {
                this.dismiss()
            }
        }
    }

    fun setData(
        title: String, type: Int, data: List<DialogModel>, selected: DialogModel?
    ) {

        this.title = title
        this.type = type
        this.data = data
        this.selected = selected
        (arguments ?: Bundle().also { arguments = it }).apply {
            putString("title", title)
            putInt("type", type)
            // The list is copied into an ArrayList, which is Serializable, because a plain List
            // type gives no such guarantee.
            putSerializable("data", ArrayList(data))
            putSerializable("selected", selected)
        }
    }


    fun setListener(listener: Listener) {
        this.mListener = listener
    }


    interface Listener {
        fun onItemClicked(item: DialogModel, type: Int)
    }

    inner class ItemAdapter(val data: List<DialogModel>, val selected: DialogModel?) :
        RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount(): Int = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context), parent)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = this.data[position]
            holder.button.text = item.value
            // Holders are recycled, so the check is reset on every bind. INVISIBLE keeps the
            // icon's space, so row text stays aligned.
            holder.check.visibility = View.INVISIBLE
            // For example, with rows of ids 1, 2 and 3 and a selected id of 2, only the second row
            // shows the check.
            if (this.selected != null && item.id == this.selected.id) {
                holder.check.visibility = View.VISIBLE
            }
        }


    }

    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.item_place, parent, false
        )
    ) {
        internal val button: TextView = itemView.findViewById(R.id.tv_name)
        internal val check: ImageView = itemView.findViewById(R.id.iv_check)

        init {
            // A tap with no listener neither reports nor dismisses. With a listener, the tap
            // dismisses even if data is null.
            button.setOnClickListener {
                if (mListener != null) {
                    if (data != null) {
                        val model = data!![adapterPosition]
                        if (model != null) mListener!!.onItemClicked(model, type!!)
                    }
                    dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * Tag to pass to show() so the sheet can later be found in the fragment manager.
         */
        const val TAG = "BottomDialog"


        /**
         * The bundle starts empty, so onCreate restores nothing until setData has filled it.
         */
        fun newInstance(): BottomDialog {
            val fragment = BottomDialog()
            val args = Bundle()
            // setData fills the arguments.
            fragment.arguments = args
            return fragment
        }
    }
}
