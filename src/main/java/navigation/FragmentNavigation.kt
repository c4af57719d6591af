// The fragment's findNavController() extension; hands on to NavHostFragment.findNavController.
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
