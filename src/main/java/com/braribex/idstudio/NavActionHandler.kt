/*
 * Routes the app's navigation callbacks. Each NavActionHandler is a one-argument callback, and its
 * mode decides how the value is read: as an id or URI that opens a screen, as a flag that chooses
 * between going back and going home, as the NavGraphBuilder on which every route is registered, or
 * as an AuthStep that picks the auth or update screen. Mode 4 runs while the graph is built and
 * creates further handlers with other modes as the screens' callbacks, so route strings built in
 * the other branches must match the patterns registered there. Update texts and image URIs are
 * URL-encoded into query arguments when navigating and decoded when the destination is composed.
 */
package com.braribex.idstudio

import android.net.Uri
import androidx.compose.ui.text.e_2
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.auth.ui.KeyEntryScreen
import app.auth.ui.SignInScreen
import app.auth.ui.SplashScreen
import app.project.ui.ProjectScreen
import app.schema.ui.StudentSchemaEditorScreen
import app.schema.ui.TeacherSchemaEditorScreen
import app.settings.SettingsScreen
import app.studentdetail.ImageEditorScreen
import app.studentdetail.StudentDetailScreen
import app.teacherlist.TeacherListScreen
import app.ui.compose.ClassListScreen
import app.ui.screens2.HomeScreen
import app.update.ui.ForceUpdateScreen
import app.update.ui.OptionalUpdateScreen
import auth.AuthStep
import auth.Complete
import auth.ForceUpdate
import auth.Home
import auth.KeyEntry
import auth.KeyEntryAlt
import auth.OptionalUpdate
import auth.SignIn
import java.net.URLDecoder
import java.net.URLEncoder
import teacherdetail.TeacherDetailScreen

/**
 * Implements Function1 so an instance can be passed straight to a screen as an (Any?) -> Unit
 * callback; navController and mode are fixed at creation and the screen supplies only the value.
 */
class NavActionHandler(
    val navController: NavHostController,
    val mode: Int
) : Function1<Any?, Unit> {

    /**
     * The value must have the type its mode expects: Long for 0 and 1, Boolean for 2, Uri for 3
     * and 5, NavGraphBuilder for 4 and AuthStep otherwise. A mismatch or a null throws from the
     * cast. Any mode outside 0 to 5 falls to the AuthStep branch, which is where the splash
     * screen's mode 6 handler lands, and a Complete step navigates nowhere.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // For example 42L becomes project/42, which matches the project/{projectId} route
                // registered in mode 4.
                navController.navigate("project/${value as Long}")
            }

            1 -> {
                // Same pattern for students: 7L gives student/7, matched by student/{studentId}.
                navController.navigate("student/${value as Long}")
            }

            2 -> {
                // Key entry is the only screen here that receives a mode 2 handler.
                val popToSignIn = value as Boolean
                if (popToSignIn && navController.currentBackStackEntry != null) {
                    val currentRoute = navController.currentBackStackEntry?.destination?.route
                    // With true and a current entry, any route other than splash or sign-in is
                    // popped so the previous screen returns; on splash or sign-in, with false, or
                    // with no current entry, home is opened with popUpTo(0) inclusive instead.
                    if (currentRoute != "splash" && currentRoute != "signin") navController.popBackStack()
                    else navController.navigate("home") {
                        popUpTo(0) {
                            inclusive = true
                        }
                    }
                } else navController.navigate("home") {
                    popUpTo(0) {
                        inclusive = true
                    }
                }
            }

            3, 5 -> {
                val imageUri = value as Uri
                val encoded = URLEncoder.encode(imageUri.toString(), "UTF-8")
                val route = "image_editor?imageUri=$encoded"
                navController.navigate(route)
            }

            4 -> {
                // Called from MainNavigation with the NavHost's builder, and each screen gets
                // handler instances bound to the same navController. The e_2 and NavLambdas
                // instances are passed in the places of navArgument builders and per-route
                // transition lambdas; a route's own transitions take precedence over the NavHost
                // defaults.
                val builder = value as NavGraphBuilder
                // Splash hands its result to mode 6, which reads it as AuthStep in the else branch;
                // signing in leads on to key entry.
                builder.composable("splash", enterTransition = e_2(9), exitTransition = e_2(18)) { SplashScreen(onNavigate = NavActionHandler(navController, 6)) }
                builder.composable("signin", enterTransition = NavLambdas(3), exitTransition = NavLambdas(5)) { SignInScreen(onSignedIn = PreferencesContinuation(navController, 6)) }
                // Key entry gets mode 2, so finishing it either pops back or opens home as decided
                // in that branch.
                builder.composable("key_entry", enterTransition = NavLambdas(6), exitTransition = NavLambdas(7)) { KeyEntryScreen(onNavigate = NavActionHandler(navController, 2), onLogout = PreferencesContinuation(navController, 11)) }
                // The update arguments were URL-encoded into the route and are decoded here.
                builder.composable(
                    "force_update?apkUrl={apkUrl}&releaseNotes={releaseNotes}",
                    arguments = listOf(navArgument("apkUrl", NavLambdas(8)), navArgument("releaseNotes", e_2(10))),
                    enterTransition = e_2(11), exitTransition = e_2(12)
                ) { back -> ForceUpdateScreen(apkUrl = URLDecoder.decode(back.arguments?.getString("apkUrl") ?: "", "UTF-8"), releaseNotes = URLDecoder.decode(back.arguments?.getString("releaseNotes") ?: "", "UTF-8")) }
                builder.composable(
                    "optional_update?apkUrl={apkUrl}&releaseNotes={releaseNotes}&nextDest={nextDest}",
                    arguments = listOf(navArgument("apkUrl", e_2(13)), navArgument("releaseNotes", e_2(14)), navArgument("nextDest", e_2(15))),
                    enterTransition = e_2(16), exitTransition = e_2(17)
                ) { back ->
                    val nextDest = back.arguments?.getString("nextDest") ?: "home"
                    // nextDest is a plain route name chosen in the OptionalUpdate branch below, so
                    // it is not URL-decoded; when it is absent the destination falls back to home.
                    // Skipping navigates there with popUpTo(0) inclusive.
                    OptionalUpdateScreen(apkUrl = URLDecoder.decode(back.arguments?.getString("apkUrl") ?: "", "UTF-8"), releaseNotes = URLDecoder.decode(back.arguments?.getString("releaseNotes") ?: "", "UTF-8"), nextDest = nextDest, onSkip = {
                        navController.navigate(nextDest) {
                            popUpTo(0) {
                                inclusive = true
                            }
                        }
                    })
                }
                // Home reports a project id as Long through mode 0, which opens project/{id}; a
                // revoked key sends it to key entry.
                builder.composable("home") { HomeScreen(onItemClick = NavActionHandler(navController, 0), onNavigate = PreferencesContinuation(navController, 0), model = hiltViewModel()) }
                // The project screen goes back, to key entry when the key is revoked, or to a class
                // by its name.
                builder.composable(
                    "project/{projectId}", arguments = listOf(navArgument("projectId", e_2(19)))
                ) { back ->
                    val projectId = back.arguments?.getLong("projectId") ?: 0L
                    // If arguments is null the id becomes 0L and the screen is still composed with
                    // it.
                    ProjectScreen(projectId, PreferencesContinuation(navController, 3), PreferencesContinuation(navController, 4), ClassSortOrder(navController, projectId, 0))
                }
                // "Teachers" and "Staff" open the teacher list, any other class the class list;
                // the name is trimmed only for the comparison. The class list reports a student id
                // through mode 1.
                builder.composable(
                    "class/{projectId}/{className}", arguments = listOf(navArgument("projectId", e_2(20)), navArgument("className", e_2(21)))
                ) { back ->
                    val projectId = back.arguments?.getLong("projectId") ?: 0L
                    val className = back.arguments?.getString("className") ?: ""
                    // An absent name becomes the empty string, which matches neither keyword and
                    // so opens the class list. Example: "  staff " trims to "staff", equals
                    // "Staff" ignoring case, and shows the teacher list.
                    if (className.trim().equals("Teachers", ignoreCase = true) || className.trim().equals("Staff", ignoreCase = true)) {
                        TeacherListScreen(projectId, PreferencesContinuation(navController, 9), ClassSortOrder(navController, projectId, 1), SchemaEditorNavAction(navController, projectId, 0))
                    } else {
                        // Only the class list receives this entry's savedStateHandle, which
                        // belongs to the class/{projectId}/{className} back stack entry.
                        ClassListScreen(projectId, className, PreferencesContinuation(navController, 10), NavActionHandler(navController, 1), SchemaEditorNavAction(navController, projectId, 1), savedStateHandle = back.savedStateHandle)
                    }
                }
                // Both schema editors take the project id, defaulting to 0L, and a view model from
                // hiltViewModel, which inside a NavHost destination is scoped to that back stack
                // entry.
                builder.composable(
                    "schema_editor/{projectId}", arguments = listOf(navArgument("projectId", e_2(22)))
                ) { back -> TeacherSchemaEditorScreen(back.arguments?.getLong("projectId") ?: 0L, PreferencesContinuation(navController, 12), hiltViewModel()) }
                builder.composable(
                    "student_schema_editor/{projectId}", arguments = listOf(navArgument("projectId", e_2(23)))
                ) { back -> StudentSchemaEditorScreen(back.arguments?.getLong("projectId") ?: 0L, PreferencesContinuation(navController, 5), hiltViewModel()) }
                // The student page goes back, or back with the student highlighted in its list, or
                // to the image editor through mode 3.
                builder.composable(
                    "student/{studentId}", arguments = listOf(navArgument("studentId", e_2(24))),
                    enterTransition = e_2(25), popExitTransition = e_2(26)
                ) { back ->
                    val studentId = back.arguments?.getLong("studentId") ?: 0L
                    StudentDetailScreen(studentId, PreferencesContinuation(navController, 13), SchemaEditorNavAction(navController, studentId, 2), NavActionHandler(navController, 3))
                }
                // Teacher pages carry both ids in the route; their mode 5 handler opens the image
                // editor through the same branch as mode 3.
                builder.composable(
                    "teacher/{projectId}/{studentId}",
                    arguments = listOf(navArgument("projectId", e_2(27)), navArgument("studentId", e_2(28))),
                    enterTransition = e_2(29), popExitTransition = NavLambdas(0)
                ) { back -> TeacherDetailScreen(back.arguments?.getLong("projectId") ?: 0L, back.arguments?.getLong("studentId") ?: 0L, PreferencesContinuation(navController, 14), NavActionHandler(navController, 5)) }
                // When imageUri is missing the destination renders nothing; the URI was
                // URL-encoded into the route and is decoded here.
                builder.composable(
                    "image_editor?imageUri={imageUri}", arguments = listOf(navArgument("imageUri", NavLambdas(1))),
                    enterTransition = NavLambdas(2), popExitTransition = NavLambdas(4)
                ) { back ->
                    back.arguments?.getString("imageUri")?.let { ImageEditorScreen(imageUri = URLDecoder.decode(it, "UTF-8"), onBack = PreferencesContinuation(navController, 7), onSaved = PreferencesContinuation(navController, 8)) }
                }
                // Settings: logging out goes to sign-in, a change of the key to key entry.
                builder.composable("settings") { SettingsScreen(onNavigateBack = PreferencesContinuation(navController, 1), onLoggedOut = PreferencesContinuation(navController, 2)) }
            }

            else -> when (val step = value as AuthStep) {
                is SignIn -> navController.navigate("signin") {
                    popUpTo(0) {
                        inclusive = true
                    }
                }

                is KeyEntry, is KeyEntryAlt -> navController.navigate("key_entry") {
                    popUpTo(0) {
                        inclusive = true
                    }
                }

                is ForceUpdate -> {
                    // The two texts are encoded separately so that an '&' or '=' in a URL or in
                    // the notes cannot create an extra query argument; for example notes "a&b"
                    // become a%26b.
                    val apkUrl = URLEncoder.encode(step.apkUrl, "UTF-8")
                    val releaseNotes = URLEncoder.encode(step.releaseNotes, "UTF-8")
                    navController.navigate("force_update?apkUrl=$apkUrl&releaseNotes=$releaseNotes") {
                        popUpTo(0) {
                            inclusive = true
                        }
                    }
                }

                is OptionalUpdate -> {
                    val apkUrl = URLEncoder.encode(step.apkUrl, "UTF-8")
                    val releaseNotes = URLEncoder.encode(step.releaseNotes, "UTF-8")
                    // The follow-up step is flattened to a route name: SignIn maps to signin,
                    // KeyEntry to key_entry, and steps matching neither case to home.
                    val nextDest = when (step.nextDest) {
                        is SignIn -> "signin"
                        is KeyEntry, KeyEntryAlt -> "key_entry"
                        else -> "home"
                    }
                    navController.navigate("optional_update?apkUrl=$apkUrl&releaseNotes=$releaseNotes&nextDest=$nextDest") {
                        popUpTo(0) {
                            inclusive = true
                        }
                    }
                }

                is Home -> navController.navigate("home") {
                    popUpTo(0) {
                        inclusive = true
                    }
                }

                is Complete -> {}
            }
        }
    }
}
