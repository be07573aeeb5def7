package app.schema.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.studentdetail.FieldLambdas
import app.studentdetail.ImageEditorLambdas
import teacherdetail.TeacherDetailButtons

/**
 * Source form of IconButtonContent.java (a compiled Compose body, left out): the top bars' back
 * buttons. caseIndex 2 is the image editor, 3 the student detail and 4 the teacher detail; onClick
 * is handed to the IconButton unchanged. Only the kinds the built screens construct are here. A
 * function handing out the composable lambda, not a class: a class implementing a composable
 * function type has no bridge for the library to call it as content.
 */
fun IconButtonContent(caseIndex: Int, onClick: () -> Unit): @Composable () -> Unit = {
    when (caseIndex) {
        // There is no else branch, so any caseIndex other than 2, 3 or 4 yields a lambda that
        // draws nothing, not even an empty button.
        2 -> IconButton(onClick, content = ImageEditorLambdas.lambdaB)
        3 -> IconButton(onClick, content = FieldLambdas.lambdaA)
        4 -> IconButton(onClick, content = TeacherDetailButtons.lambdaA)
    }
}
