/*
 * Shows a PDF fetched from a remote address in a paging viewer under the screen's app bar.
 * onCreateView inflates the layout and, only while a context is attached, initializes
 * ServiceLocator and runs setupAppBar and setupPdfView. setupPdfView starts the download through
 * RemotePDFViewPager, and its listener callbacks drive the rest: they toggle the progress flag,
 * build the page adapter and attach the pager on success, or show an error snackbar on failure.
 * pdfView and pdfAdapter are the state shared between setup and those later callbacks.
 */
package uno.intersoft.parkplaza.presentation.main.pdf_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import org.koin.androidx.viewmodel.ext.android.viewModel
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.binding.FragmentPdfViewBinding
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.showSnackbar

class PDFViewFragment : BaseFragment() {

    /**
     * Assigned in setupPdfView; it is added to the layout only in onSuccess, so it stays off
     * screen until a download succeeds.
     */
    private var pdfView: RemotePDFViewPager? = null
    /**
     * Created only in onSuccess, so it stays null until a download completes.
     */
    private var pdfAdapter: PDFPagerAdapter? = null

    private val args: PDFViewArgs by navArgs()
    private val viewModel: PdfViewViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPdfViewBinding.inflate(inflater, container, false)

        // Without a context, the root comes back with no service setup and no listeners.
        context?.let {
            ServiceLocator.initialize()

            setupAppBar(binding)
            setupPdfView(binding)

            return binding.root
        }

        return binding.root
    }

    private fun setupAppBar(binding: FragmentPdfViewBinding) = with(binding) {
        // The host activity must be MainActivity, because the cast throws for any other activity.
        appBarLayout.drawerToggleListener = (activity as MainActivity).createDrawerToggleListener()
        appBarLayout.navigateUpListener = (activity as MainActivity).createNavigateUpListener()
    }

    private fun setupPdfView(binding: FragmentPdfViewBinding) = with(binding) {
        // The address comes from the arguments bundle under "pdfURL", not from args. A missing key
        // passes null on to RemotePDFViewPager.
        pdfView = RemotePDFViewPager(activity, arguments?.getString("pdfURL"), object : DownloadFile.Listener {
            // Each update only sets the progress flag; the progress and total values are not
            // shown.
            override fun onProgressUpdate(progress: Int, total: Int) {
                contentPdfView.contentProgress.progress = true
            }

            override fun onSuccess(url: String?, destination: String?) {
                contentPdfView.contentProgress.progress = false

                // The adapter gets the file name that FileUtil derives from the downloaded url,
                // not the destination argument.
                pdfAdapter = es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter(
                    activity,
                    es.voghdev.pdfviewpager.library.util.FileUtil.extractFileNameFromURL(url)
                )

                pdfView?.apply {
                    adapter = pdfAdapter
                    // The pager enters the container here, filling its width and sizing its height
                    // to content.
                    contentPdfView.contentContainer.addView(this, MATCH_PARENT, WRAP_CONTENT)
                }
            }

            override fun onFailure(error: Exception?) {
                contentPdfView.contentProgress.progress = false

                // The exception is dropped, and the user sees only the generic error text.
                showSnackbar(
                    getString(R.string.error_general),
                    Snackbar.LENGTH_SHORT
                )
            }
        })

        // The id is set right after construction, before any callback runs; pdfView was just
        // assigned, so !! cannot fail here.
        pdfView!!.id = R.id.pdfViewPager
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }
}
