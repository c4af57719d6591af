/*
 * Shows a bottom sheet with a file's details and delete, rename and share buttons. The file comes
 * from the activity-scoped MainViewModel's selectedFile flow, collected once the view exists. Each
 * non-null item fills the icon, name, date and size views and is kept in selectedFile. Button
 * presses pass that file to the hosting activity through RenameButtonClick and then close the
 * sheet, which also closes when it pauses.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R
import app.databinding.FragmentDetailBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import utils.LanguageProvider
import app.viewmodel.FileItem
import app.viewmodel.MainViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChooseFileBottomSheet : BottomSheetDialogFragment() {

    private var binding: FragmentDetailBinding? = null
    @JvmField
    var listener: RenameButtonClick? = null
    @JvmField
    var selectedFile: FileItem? = null
    /**
     * Built from the activity's store, factory and extras, so this is the same MainViewModel the
     * activity and its other fragments see.
     */
    private val viewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        ActivityViewModelStoreLambda(this),
        ActivityFactoryLambda(this),
        ActivityStateLambda(this)
    )
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity doesn't implement RenameButtonClick, the cast throws and the trace
            // is printed. The listener then keeps its previous value, so button presses may only
            // dismiss the sheet.
            listener = activity as RenameButtonClick
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.detail_bottom_sheet, container, false)

        val binding = FragmentDetailBinding.bind(view)
        this.binding = binding

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Closes the sheet whenever this lifecycle callback runs.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy isn't held after the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        lifecycleScope.launch {
            viewModel.selectedFile.collect { item ->
                if (item != null) {
                    val file = item.file
                    try {
                        selectedFile = item
                        // Signing the request with the modification time makes Glide treat a
                        // changed file as a new image instead of reusing its cached thumbnail.
                        Glide.with(requireContext()).load(file.toString()).centerCrop()
                            .signature(ObjectKey(file.lastModified())).into(binding!!.iconView)

                        binding!!.fileName.text = file.name
                        // Gives a two-digit day and month, then a four-digit year, separated by
                        // slashes.
                        binding!!.fileDate.text = SimpleDateFormat(
                            "dd/MM/yyyy", Locale.getDefault()
                        ).format(Date(file.lastModified()))
                        binding!!.fileSize.text = LanguageProvider.formatFileSize(file.length())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
        // Checked right after the collector is launched, so listeners are attached only if
        // selectedFile is already set at this point. Each handler reads selectedFile when clicked,
        // so it acts on the most recently collected item.
        if (selectedFile != null) {
            try {

                binding!!.deleteBtn.setOnClickListener() {
                    listener?.onDeleteFile(selectedFile!!.file)
                    dismiss()
                }


                binding!!.renameBtn.setOnClickListener() {
                    listener?.onRenameFile(selectedFile!!.file)
                    dismiss()
                }


                binding!!.shareFileBtn.setOnClickListener() {
                    listener?.onShareFile(selectedFile!!.file)
                    dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    interface RenameButtonClick {
        fun onDeleteFile(file: File)

        fun onShareFile(file: File)

        fun onRenameFile(file: File)
    }
}
