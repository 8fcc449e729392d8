package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.drarotor.offlinemaptiles.R

/** The about screen's frame: top bar and content in a Scaffold (ScaffoldComponents.scaffold). */
@Composable
fun AboutScaffold(modifier: Modifier, topBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(modifier = modifier, topBar = topBar, content = content)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutTopBar(scrollBehavior: TopAppBarScrollBehavior, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.about_title)) },
        navigationIcon = {
            IconButton(onClick = onBack, modifier = Modifier.testTag("about_back")) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
        scrollBehavior = scrollBehavior,
    )
}

/** Version, feedback (a mail) and support, the privacy, legal and licence pages (opened in the browser) and the footer. */
@Composable
fun AboutBody(padding: PaddingValues, version: String, onFeedback: () -> Unit, onSupport: () -> Unit, onPrivacy: () -> Unit, onLegal: () -> Unit, onLicence: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(padding).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.about_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.about_version, version), modifier = Modifier.testTag("about_version"))
        TextButton(onClick = onFeedback) { Text(stringResource(R.string.about_feedback_label)) }
        TextButton(onClick = onSupport) { Text(stringResource(R.string.about_support_label)) }
        TextButton(onClick = onPrivacy) { Text(stringResource(R.string.about_privacy_label)) }
        TextButton(onClick = onLegal) { Text(stringResource(R.string.about_legal_label)) }
        TextButton(onClick = onLicence) { Text(stringResource(R.string.about_licence_label)) }
        Text(stringResource(R.string.about_footer), style = MaterialTheme.typography.bodySmall)
    }
}
