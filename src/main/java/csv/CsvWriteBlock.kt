package csv

import com.github.doyaaaaaken.kotlincsv.client.ICsvFileWriter

/**
 * A kotlin-csv write block; kind 15, the only one called, writes the header row of a new, empty
 * project: the class column the imports require and the columns every student row reads.
 */
class CsvWriteBlock(val kind: Int) : (ICsvFileWriter) -> Unit {
    override fun invoke(writer: ICsvFileWriter) {
        writer.writeRow(listOf("CLASS", "STUDENT_NAME", "FATHER_NAME", "MOBILE_NUMBER", "ADDRESS", "PHOTO"))
    }
}
