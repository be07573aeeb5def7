package teacherdetail

/** Actions the teacher detail content sends to its screen. */
enum class TeacherDetailScreenAction { RemovePhoto }

/** Events the teacher detail content sends to its view model. */
enum class TeacherDetailScreenEvent { PickPhoto }
