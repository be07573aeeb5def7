package home

// The home sort menu's item clicks (androidx.compose.material3.carousel.a_2 case 2) are the home
// screen's SortMenuAction: 1 newest first, 2 name A-Z, 3 name Z-A; each closes the menu.
typealias ClearFieldHandler = app.ui.screens2.SortMenuAction
