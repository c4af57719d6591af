package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ActivityMainBinding
import app.viewmodel.MainViewModel
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R
import prefs.PrefHelper

/** The single activity: hosts the navigation graph's screens inside the main chrome. */
class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding

    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun getViewModel(): MainViewModel = mainViewModel

    fun getNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun getPrefHelper(): PrefHelper = PrefHelper.getInstance(this)

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
