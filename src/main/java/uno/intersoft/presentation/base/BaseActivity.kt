package uno.intersoft.presentation.base

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's activities.
 */
abstract class BaseActivity : AppCompatActivity()
